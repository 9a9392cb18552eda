/*
 * Adapts OkHttp's response headers to httpessentials Headers, converting values through each
 * header type's converter on lookup. withHeader and withoutHeaderType return new instances over a
 * rebuilt OkHttp header set and leave the original unchanged.
 */
package com.meltarix.davsync.davclient.okhttp;

import org.dmfs.httpessentials.headers.Header;
import org.dmfs.httpessentials.headers.HeaderType;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.ListHeaderType;
import org.dmfs.httpessentials.headers.SingletonHeaderType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The {@link Headers} of an OkHttp response. A singleton header the response lacks yields a header with a null value,
 * so callers can tell "no such header" without an exception.
 */
final class OkHttpResponseHeaders implements Headers
{
    private final okhttp3.Headers headers;


    OkHttpResponseHeaders(okhttp3.Headers headers)
    {
        this.headers = headers;
    }


    @Override
    public boolean contains(HeaderType<?> headerType)
    {
        // OkHttp matches header names case-insensitively, so "etag" finds an ETag header.
        return headers.get(headerType.name()) != null;
    }


    @Override
    public <T> Header<T> header(SingletonHeaderType<T> headerType)
    {
        String value = headers.get(headerType.name());
        // OkHttp returns the last value when a name repeats; a missing header gives a header with
        // a null value instead of an exception.
        return value == null ? headerType.entity(null) : headerType.entityFromString(value);
    }


    @Override
    public <T> Header<List<T>> header(ListHeaderType<T> headerType)
    {
        List<String> values = headers.values(headerType.name());
        // All lines of that name are joined with commas and parsed as one value, e.g. two lines
        // "a" and "b" are read as "a,b".
        return headerType.entityFromString(String.join(",", values));
    }


    @Override
    public <T> Headers withHeader(Header<T> header)
    {
        // set replaces every existing line of that name with the single new value.
        return new OkHttpResponseHeaders(headers.newBuilder().set(header.type().name(), header.type().valueString(header.value())).build());
    }


    @Override
    public <T> Headers withoutHeaderType(HeaderType<T> headerType)
    {
        return new OkHttpResponseHeaders(headers.newBuilder().removeAll(headerType.name()).build());
    }


    @Override
    public Iterator<Header<?>> iterator()
    {
        List<Header<?>> result = new ArrayList<>();
        for (String name : headers.names())
        {
            for (String value : headers.values(name))
            {
                // Each name-value pair becomes its own plain string header, so a repeated name
                // yields several entries and no value is converted.
                result.add(new org.dmfs.httpessentials.headers.BasicSingletonHeaderType<>(name,
                        org.dmfs.httpessentials.converters.PlainStringHeaderConverter.INSTANCE).entityFromString(value));
            }
        }
        return result.iterator();
    }
}
