/*
 * Runs httpessentials requests over OkHttp: execute resolves the target URI, copies the headers,
 * the method and a buffered body into an OkHttp call, runs it synchronously and hands the wrapped
 * response to the handler the request picks. The response adapter exposes the status, the headers
 * and the body stream without reading ahead. Executors built from an Android Context share one
 * lazily created OkHttpClient; the other constructor takes any client and base URI. The OkHttp
 * response is closed here only when the handler throws.
 */
package com.meltarix.davsync.davclient.okhttp;

import android.content.Context;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.headers.Header;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.status.SimpleHttpStatus;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StringMediaType;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import de.web.mobile.android.mail.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * The {@link HttpRequestExecutor} of the sync adapters, on OkHttp. Relative request URIs are resolved against the sync
 * service base URL of the app's settings ({@code R.string.davsync_service_url}). Redirects are not followed, so a
 * sync never leaves the server it was configured for.
 */
public final class DefaultExecutor implements HttpRequestExecutor
{
    /**
     * Created once by client() and shared by every executor made from a Context, so they share
     * that client's connection pool.
     */
    private static OkHttpClient sharedClient;

    private final OkHttpClient client;
    private final URI baseUri;


    public DefaultExecutor(Context context)
    {
        // The base URI comes from an app string resource; if it is not a valid URI, URI.create
        // throws here, before any request is made.
        this(client(), URI.create(context.getString(R.string.davsync_service_url)));
    }


    public DefaultExecutor(OkHttpClient client, URI baseUri)
    {
        this.client = client;
        this.baseUri = baseUri;
    }


    /**
     * Synchronized so concurrent first calls build exactly one client. Connect timeout is 30 s and
     * read timeout 60 s; both redirect switches are off, so a 3xx response reaches the handler as
     * it is.
     */
    private static synchronized OkHttpClient client()
    {
        if (sharedClient == null)
        {
            sharedClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .build();
        }
        return sharedClient;
    }


    @Override
    public <T> T execute(URI uri, HttpRequest<T> request) throws IOException, ProtocolError, ProtocolException
    {
        // Absolute URIs pass unchanged; a relative one resolves against baseUri, e.g. a base path
        // of /dav/ with "cal/x.ics" gives /dav/cal/x.ics on the base's host.
        URI requestUri = uri.isAbsolute() ? uri : baseUri.resolve(uri);
        Request.Builder builder = new Request.Builder().url(requestUri.toString());
        for (Header<?> header : request.headers())
        {
            // addHeader rather than header, so several headers of one type each become their own
            // line.
            builder.addHeader(header.type().name(), valueString(header));
        }
        // The verb is passed as it is, so WebDAV methods such as PROPFIND or REPORT go to OkHttp
        // unchanged.
        builder.method(request.method().verb(), body(request));

        // Blocks until the response headers arrive; OkHttp throws IOException only for transport
        // failures, and any HTTP status comes back as a response.
        final Response response = client.newCall(builder.build()).execute();
        HttpResponse httpResponse = new OkHttpResponse(requestUri, response);
        try
        {
            return request.responseHandler(httpResponse).handleResponse(httpResponse);
        }
        catch (Exception e)
        {
            // a handler that succeeds owns the body (a multistatus reader reads it later); one that fails leaves it here
            response.close();
            throw e;
        }
    }


    /**
     * Binds the wildcard to a single V, so the header's value and its type's converter agree when
     * valueString is called.
     */
    @SuppressWarnings("unchecked")
    private static <V> String valueString(Header<V> header)
    {
        return header.type().valueString(header.value());
    }


    private static RequestBody body(HttpRequest<?> request) throws IOException
    {
        // Null for methods that take no payload, because OkHttp refuses a body on them.
        if (!request.method().supportsRequestPayload())
        {
            return null;
        }
        HttpRequestEntity entity = request.requestEntity();
        // The whole entity is buffered in memory before sending, so the body goes out as one byte
        // array of known size.
        Buffer buffer = new Buffer();
        entity.writeContent(buffer.outputStream());
        okhttp3.MediaType mediaType = null;
        if (entity.contentType().isPresent())
        {
            MediaType type = entity.contentType().value();
            String charset = type.charset(null);
            // Only the type and its charset are carried over; e.g. text/xml with charset utf-8
            // becomes "text/xml; charset=utf-8", and any other parameter is dropped.
            mediaType = okhttp3.MediaType.parse(type.type() + (charset == null ? "" : "; charset=" + charset));
        }
        // With a null media type the body is sent without a type of its own.
        return RequestBody.create(buffer.readByteArray(), mediaType);
    }


    private static final class OkHttpResponse implements HttpResponse
    {
        private final URI requestUri;
        private final Response response;


        private OkHttpResponse(URI requestUri, Response response)
        {
            this.requestUri = requestUri;
            this.response = response;
        }


        @Override
        public HttpStatus status()
        {
            // The code and reason phrase are taken as the server sent them, so no status is
            // rejected here.
            return new SimpleHttpStatus(response.code(), response.message());
        }


        @Override
        public Headers headers()
        {
            return new OkHttpResponseHeaders(response.headers());
        }


        @Override
        public HttpResponseEntity responseEntity()
        {
            // Each call makes a new view, but all of them share the one OkHttp body.
            return new HttpResponseEntity()
            {
                @Override
                public Optional<MediaType> contentType()
                {
                    String contentType = response.header("Content-Type");
                    return contentType == null ? Absent.absent() : new Present<>(new StringMediaType(contentType));
                }


                @Override
                public Optional<Long> contentLength()
                {
                    // OkHttp reports -1 for an unknown length, e.g. a chunked response; that and a
                    // missing body both become absent.
                    long length = response.body() == null ? -1 : response.body().contentLength();
                    return length < 0 ? Absent.absent() : new Present<>(length);
                }


                @Override
                public InputStream contentStream()
                {
                    // OkHttp bodies are one-shot, so this stream can be consumed only once across
                    // all callers.
                    return response.body().byteStream();
                }
            };
        }


        @Override
        public URI requestUri()
        {
            // The resolved URI that was requested, not the possibly relative one the caller
            // passed.
            return requestUri;
        }


        @Override
        public URI responseUri()
        {
            // With redirects off, this is the URL the request was sent to, as OkHttp holds it.
            return response.request().url().uri();
        }
    }
}
