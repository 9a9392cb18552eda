/*
 * Identifies a node by a type and a string, and compares and hashes on both, so equal strings of
 * different types stay distinct ids.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An {@link Id} of a type and a string value. Its {@link #toString()} is the value.
 */
public final class StringId<T> implements Id<T>
{
    private final Type<T> type;
    private final String value;


    public StringId(Type<T> type, String value)
    {
        this.type = type;
        this.value = value;
    }


    @Override
    public Type<T> type()
    {
        return type;
    }


    @Override
    public HashId hashId()
    {
        // Hashes the type's string form, a NUL char and the value with SHA-1, keeping the first 8
        // bytes as 16 hex digits. The hash is recomputed on every call.
        return StringHashId.of(type, value);
    }


    @Override
    public boolean equals(Object o)
    {
        return o instanceof StringId && ((StringId<?>) o).type.equals(type) && ((StringId<?>) o).value.equals(value);
    }


    @Override
    public int hashCode()
    {
        // Consistent with equals, which compares the same two fields.
        return type.hashCode() * 31 + value.hashCode();
    }


    @Override
    public String toString()
    {
        return value;
    }
}
