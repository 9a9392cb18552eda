package com.meltarix.davsync.syncframework.model;

/**
 * A leaf of a sync tree, like a phone number of a contact.
 */
public interface Entity<T> extends Node<T>
{
}
