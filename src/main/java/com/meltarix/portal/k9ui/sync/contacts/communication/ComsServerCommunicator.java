/*
 * Builds and runs the GET request for one page of contacts through the given HttpRequestExecutor.
 * getAllContacts assembles the bearer and Accept headers, adds If-None-Match when a sync token is
 * given, and sends a relative contacts URI with offset and limit. An anonymous HttpRequest
 * supplies the method, the headers and an empty body. Its response handler lets only 200 and 304
 * through; for any other status it closes the body and throws.
 */
package com.meltarix.portal.k9ui.sync.contacts.communication;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.converters.PlainStringHeaderConverter;
import org.dmfs.httpessentials.entities.EmptyHttpRequestEntity;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.exceptions.UnexpectedStatusException;
import org.dmfs.httpessentials.headers.BasicSingletonHeaderType;
import org.dmfs.httpessentials.headers.EmptyHeaders;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.SingletonHeaderType;

import java.io.IOException;
import java.net.URI;
import java.util.Locale;

/**
 * Talks to the legacy contacts service with an auth token of the account. URIs are relative to the sync service base
 * URL that the executor resolves them against.
 */
public final class ComsServerCommunicator
{
    /**
     * Shared, immutable header types; each request attaches its values through entity().
     */
    private static final SingletonHeaderType<String> AUTHORIZATION = new BasicSingletonHeaderType<>("Authorization", PlainStringHeaderConverter.INSTANCE);
    private static final SingletonHeaderType<String> ACCEPT = new BasicSingletonHeaderType<>("Accept", PlainStringHeaderConverter.INSTANCE);
    private static final SingletonHeaderType<String> IF_NONE_MATCH = new BasicSingletonHeaderType<>("If-None-Match", PlainStringHeaderConverter.INSTANCE);

    /**
     * May be null; the check happens in getAllContacts, so construction never fails on a missing
     * token.
     */
    private final String authToken;
    private final HttpRequestExecutor executor;


    public ComsServerCommunicator(String authToken, HttpRequestExecutor executor)
    {
        this.authToken = authToken;
        this.executor = executor;
    }


    /**
     * Requests one page of contacts. With a sync token (the ETag of the last complete listing) the server answers 304
     * Not Modified when nothing changed. The response is returned unread for 200 and 304; the caller consumes it.
     */
    public HttpResponse getAllContacts(int offset, int limit, String syncToken) throws IOException, ProtocolError, ProtocolException
    {
        // Thrown before any network call, so a missing token never produces a request without an
        // Authorization header.
        if (authToken == null)
        {
            throw new IllegalArgumentException("No auth token for the legacy contacts service");
        }
        // Headers are immutable and withHeader returns a new instance, which is why the result is
        // reassigned below.
        Headers headers = EmptyHeaders.INSTANCE
                .withHeader(AUTHORIZATION.entity("Bearer " + authToken))
                .withHeader(ACCEPT.entity("application/json"));
        // A null token means no If-None-Match is sent, so the server cannot answer 304.
        if (syncToken != null)
        {
            headers = headers.withHeader(IF_NONE_MATCH.entity(syncToken));
        }
        // Copied into a final local so the anonymous HttpRequest can capture it.
        final Headers requestHeaders = headers;
        // Locale.ROOT keeps the digits ASCII in every device locale. For offset 200 and limit 100,
        // the URI is contacts?offset=200&limit=100.
        return executor.execute(URI.create(String.format(Locale.ROOT, "contacts?offset=%d&limit=%d", offset, limit)), new HttpRequest<HttpResponse>()
        {
            @Override
            public HttpMethod method()
            {
                return HttpMethod.GET;
            }


            @Override
            public Headers headers()
            {
                return requestHeaders;
            }


            @Override
            public HttpRequestEntity requestEntity()
            {
                return EmptyHttpRequestEntity.INSTANCE;
            }


            @Override
            public HttpResponseHandler<HttpResponse> responseHandler(HttpResponse response)
            {
                // The status alone decides whether the caller gets the still-open response or an
                // exception.
                return r -> {
                    // 304 passes as well, so the caller must check the status before expecting a
                    // body.
                    if (HttpStatus.OK.equals(r.status()) || HttpStatus.NOT_MODIFIED.equals(r.status()))
                    {
                        return r;
                    }
                    // Closed before throwing, because the caller never receives this response and
                    // could not release its stream.
                    r.responseEntity().contentStream().close();
                    throw new UnexpectedStatusException(r.status(), "Unexpected status from the contacts service");
                };
            }
        });
    }
}
