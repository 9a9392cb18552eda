package com.meltarix.davsync.syncframework.model;

/**
 * The changes of one node (and everything below it) that the other side of a sync does not have yet.
 */
public interface ChangeSet<T>
{
    /**
     * The id of the changed node.
     */
    Id<T> id();

    /**
     * The operations that bring the other side's node into this state.
     */
    TreeTransformation<T> treeTransformation();
}
