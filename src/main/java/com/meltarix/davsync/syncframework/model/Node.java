package com.meltarix.davsync.syncframework.model;

/**
 * An element of a sync tree: an {@link Entity} or a {@link Directory}.
 */
public interface Node<T>
{
    Id<T> id();
}
