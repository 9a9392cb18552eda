package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A {@link HashId} of a stored string value.
 */
public final class StringHashId implements HashId
{
    private final String value;


    public StringHashId(String value)
    {
        this.value = value;
    }


    public StringHashId(HashId hashId)
    {
        this(hashId.value());
    }


    /**
     * The hash of an id of the given type and value: 16 hex digits of its SHA-1, so it never contains the list
     * separator ':'.
     */
    static StringHashId of(Object type, String value)
    {
        try
        {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest((type + "\u0000" + value).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(16);
            for (int i = 0; i < 8; ++i)
            {
                hex.append(String.format("%02x", digest[i]));
            }
            return new StringHashId(hex.toString());
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException("SHA-1 not available", e);
        }
    }


    @Override
    public String value()
    {
        return value;
    }


    @Override
    public boolean equals(Object o)
    {
        return o instanceof HashId && ((HashId) o).value().equals(value);
    }


    @Override
    public int hashCode()
    {
        return value.hashCode();
    }


    @Override
    public String toString()
    {
        return value;
    }
}
