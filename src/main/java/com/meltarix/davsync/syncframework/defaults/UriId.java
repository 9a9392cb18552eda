/*
 * Identifies a node by a type and a URI. Equality and hash use both, and the URI's string form is
 * what the id prints and hashes.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import java.net.URI;

/**
 * An {@link Id} of a resource URI (a contact's href, for instance). Its {@link #toString()} is the URI.
 */
public final class UriId<T> implements Id<T>
{
    private final Type<T> type;
    private final URI uri;


    public UriId(Type<T> type, URI uri)
    {
        this.type = type;
        this.uri = uri;
    }


    @Override
    public Type<T> type()
    {
        return type;
    }


    @Override
    public HashId hashId()
    {
        // Same scheme as StringId: SHA-1 of the type's string form, a NUL char and the URI string,
        // cut to 16 hex digits. A UriId and a StringId of the same type and equal text therefore
        // get equal hash ids.
        return StringHashId.of(type, uri.toString());
    }


    @Override
    public boolean equals(Object o)
    {
        return o instanceof UriId && ((UriId<?>) o).type.equals(type) && ((UriId<?>) o).uri.equals(uri);
    }


    @Override
    public int hashCode()
    {
        // Consistent with equals, which compares the same two fields.
        return type.hashCode() * 31 + uri.hashCode();
    }


    @Override
    public String toString()
    {
        return uri.toString();
    }
}
