package com.meltarix.davsync.syncframework.model;

/**
 * The type of a node. Types are equal when they have the same name.
 */
public interface Type<T>
{
    /**
     * The id of the given node of this type.
     */
    Id<T> idOf(T node);
}
