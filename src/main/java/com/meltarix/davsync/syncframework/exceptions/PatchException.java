package com.meltarix.davsync.syncframework.exceptions;

/**
 * Thrown when a change could not be applied to a resource.
 */
public final class PatchException extends Exception
{
    public PatchException(String message)
    {
        super(message);
    }


    public PatchException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
