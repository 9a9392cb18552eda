package com.meltarix.davsync.davclient;

import org.dmfs.httpessentials.converters.PlainStringHeaderConverter;
import org.dmfs.httpessentials.headers.BasicSingletonHeaderType;
import org.dmfs.httpessentials.headers.SingletonHeaderType;

/**
 * The HTTP headers WebDAV requests and responses use.
 */
public final class DavHeaders
{
    /**
     * The entity tag of a resource (RFC 7232). Kept as the string the server sent, quotes included.
     */
    public final static SingletonHeaderType<String> ETAG = new BasicSingletonHeaderType<>("ETag", PlainStringHeaderConverter.INSTANCE);


    private DavHeaders()
    {
    }
}
