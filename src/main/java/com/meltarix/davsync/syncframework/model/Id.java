package com.meltarix.davsync.syncframework.model;

/**
 * Identifies a node of type {@code T} within its parent directory. Two ids are equal when they identify the same node,
 * so implementations implement {@link Object#equals(Object)} and {@link Object#hashCode()}.
 */
public interface Id<T>
{
    /**
     * The type of the node this id identifies.
     */
    Type<T> type();

    /**
     * A short, stable hash of this id, which can be stored on one side to recognise the node later.
     */
    HashId hashId();
}
