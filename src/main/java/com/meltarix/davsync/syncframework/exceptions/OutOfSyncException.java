package com.meltarix.davsync.syncframework.exceptions;

/**
 * Thrown when the two sides of a sync no longer agree on a resource's version, so the change must be synced again.
 */
public final class OutOfSyncException extends Exception
{
    public OutOfSyncException(String message)
    {
        super(message);
    }


    public OutOfSyncException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
