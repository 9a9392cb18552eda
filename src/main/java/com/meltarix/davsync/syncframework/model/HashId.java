package com.meltarix.davsync.syncframework.model;

/**
 * The stored hash of an {@link Id}. Equal when their values are equal.
 */
public interface HashId
{
    /**
     * The hash as text, without the separator ':' used when hashes are stored as a list.
     */
    String value();
}
