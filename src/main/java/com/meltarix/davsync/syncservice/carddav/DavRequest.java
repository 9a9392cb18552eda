/*
 * Bundles a fixed method, headers, body and response handler into an HttpRequest for an executor.
 * The headers are built once in the constructor from alternating name and value strings, and the
 * same handler is returned whatever the response.
 */
package com.meltarix.davsync.syncservice.carddav;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.converters.PlainStringHeaderConverter;
import org.dmfs.httpessentials.headers.BasicSingletonHeaderType;
import org.dmfs.httpessentials.headers.EmptyHeaders;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.methods.IdempotentMethod;

/**
 * A WebDAV request: method, headers (as name and value pairs), body and the handler of its response.
 */
public final class DavRequest<T> implements HttpRequest<T>
{
    /**
     * PROPFIND as an idempotent method; the true flag marks it in that library as a method that
     * may carry a request body, which PROPFIND needs for its XML query.
     */
    public static final HttpMethod PROPFIND = new IdempotentMethod("PROPFIND", true);

    private final HttpMethod method;
    private final Headers headers;
    private final HttpRequestEntity entity;
    private final HttpResponseHandler<T> handler;


    public DavRequest(HttpMethod method, HttpRequestEntity entity, HttpResponseHandler<T> handler, String... headerNamesAndValues)
    {
        Headers headers = EmptyHeaders.INSTANCE;
        // Names and values alternate, so the varargs length must be even; an odd length takes the
        // last index past the end of the array.
        for (int i = 0; i < headerNamesAndValues.length; i += 2)
        {
            // A null value leaves that header out, so optional headers can be passed
            // unconditionally. Example: ("Authorization", null, "Depth", "1") yields only the
            // Depth header.
            if (headerNamesAndValues[i + 1] != null)
            {
                headers = headers.withHeader(
                        new BasicSingletonHeaderType<>(headerNamesAndValues[i], PlainStringHeaderConverter.INSTANCE).entity(headerNamesAndValues[i + 1]));
            }
        }
        this.method = method;
        this.headers = headers;
        this.entity = entity;
        this.handler = handler;
    }


    @Override
    public HttpMethod method()
    {
        return method;
    }


    @Override
    public Headers headers()
    {
        return headers;
    }


    @Override
    public HttpRequestEntity requestEntity()
    {
        return entity;
    }


    @Override
    public HttpResponseHandler<T> responseHandler(HttpResponse response)
    {
        // The response is not inspected here; the handler itself deals with the status.
        return handler;
    }
}
