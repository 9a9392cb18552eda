package com.meltarix.davsync.syncframework.exceptions;

/**
 * Thrown when a tree editor could not apply or commit its changes.
 */
public final class EditorException extends Exception
{
    public EditorException(String message)
    {
        super(message);
    }


    public EditorException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
