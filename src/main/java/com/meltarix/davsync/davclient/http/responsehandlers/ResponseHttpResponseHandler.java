/*
 * Presents a single plain HTTP response as a WebDAV Response, so that code written for multistatus
 * entries can also handle one-resource requests. The response used is the one given to the
 * constructor; handleResponse ignores its own argument. Property status and value are chosen by
 * Switch cases. A status other than 200 or 204 means no properties, the ETag property comes from
 * the ETag header, calendar data is parsed from the body as iCalendar, and any other property is
 * not found. Both ETag and calendar data are offered only when an ETag header is present.
 */
package com.meltarix.davsync.davclient.http.responsehandlers;

import biweekly.io.text.ICalReader;

import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Switch;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.responsehandlers.StringResponseHandler;
import org.dmfs.jems.predicate.composite.NoneOf;
import org.dmfs.jems.single.adapters.Unchecked;

/**
 * A simple {@link HttpResponseHandler} that handles normal HTTP statuses. It can be used to wrap a {@link HttpResponse} into a {@link Response} object.
 */
public final class ResponseHttpResponseHandler implements HttpResponseHandler<Response>
{
    /**
     * This is the response every method of the returned Response reads from.
     */
    private final HttpResponse response;


    public ResponseHttpResponseHandler(HttpResponse httpResponse)
    {
        response = httpResponse;
    }


    @Override
    public Response handleResponse(HttpResponse httpResponse)
    {
        return new Response()
        {
            @Override
            public URI href() throws IllegalStateException
            {
                // href reports the URI the response came from, while hrefs lists the request URI,
                // so the two may differ.
                return response.responseUri();
            }


            @Override
            public List<URI> hrefs() throws IllegalStateException
            {
                return Collections.singletonList(response.requestUri());
            }


            @Override
            public HttpStatus status()
            {
                return response.status();
            }


            @Override
            public <T> HttpStatus propertyStatus(PropertyType<T> property) throws IllegalStateException
            {
                // For example, a 200 response with an ETag header asked for GETETAG gives OK,
                // while the same response without an ETag header matches only the Default case and
                // gives NOT_FOUND.
                return (HttpStatus) new Switch<>(
                        new Case(e -> new NoneOf<>(HttpStatus.OK, HttpStatus.NO_CONTENT).satisfiedBy(status()), e -> HttpStatus.NOT_FOUND),
                        new Case(e -> DavProperties.GETETAG.equals(e) && response.headers().contains(DavHeaders.ETAG),
                                e -> HttpStatus.OK),
                        new Case(e -> DavProperties.CALENDAR_DATA.equals(e) && response.headers().contains(DavHeaders.ETAG),
                                e -> HttpStatus.OK),
                        new Default<>(e -> HttpStatus.NOT_FOUND)
                ).value(property);
            }


            @SuppressWarnings("unchecked")
            @Override
            public <T> T propertyValue(PropertyType<T> property) throws IllegalStateException
            {
                // The ETag value is the raw header value, and calendar data is read from the body
                // as a string, with the first iCalendar object parsed by biweekly; Unchecked
                // rethrows checked read or parse errors as unchecked.
                return (T) new Switch<>(
                        new Case(e -> new NoneOf<>(HttpStatus.OK, HttpStatus.NO_CONTENT).satisfiedBy(status()), e -> {
                            // Error responses expose no properties at all, so asking for any
                            // property on them throws.
                            throw new IllegalStateException("Error request has no properties.");
                        }
                        ),
                        new Case(e -> DavProperties.GETETAG.equals(e) && response.headers().contains(DavHeaders.ETAG),
                                e -> response.headers().header(DavHeaders.ETAG).value()),
                        new Case(e -> DavProperties.CALENDAR_DATA.equals(e) && response.headers().contains(DavHeaders.ETAG),
                                e -> new Unchecked<>(() -> new ICalReader(new StringResponseHandler().handleResponse(response)).readNext()).value()),
                        new Default<>(e -> {
                            // The message includes the property's qualified name, so the missing
                            // property can be identified, for example when calendar data is asked
                            // for but no ETag header was sent.
                            throw new IllegalStateException("Property not found: " + property.qualifiedName());
                        })
                ).value(property);
            }
        };
    }
}
