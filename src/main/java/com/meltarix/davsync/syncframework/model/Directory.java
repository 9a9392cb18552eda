package com.meltarix.davsync.syncframework.model;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An inner node of a sync tree (an address book, a contact, a calendar ...). Iterating it yields the ids of its
 * entities.
 */
public interface Directory<T> extends Node<T>, Iterable<Id<?>>
{
    /**
     * The version of this directory as last synced (an ETag, for instance); empty if unknown.
     */
    String version();

    <V> boolean contains(Id<V> id);

    <V> Entity<V> entity(Id<V> id) throws NoSuchElementException;

    <V> Iterator<? extends Entity<V>> entities(Type<V> type);

    <V> Directory<V> directory(Id<V> id) throws NoSuchElementException;

    <V> Iterator<? extends Directory<V>> directories(Type<V> type);

    /**
     * The transactions that apply the given transformation to this directory. Each is performed when it is committed.
     */
    Iterator<Transaction> transactions(TreeTransformation<T> treeTransformation);
}
