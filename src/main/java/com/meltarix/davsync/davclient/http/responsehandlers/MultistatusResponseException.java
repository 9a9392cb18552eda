package com.meltarix.davsync.davclient.http.responsehandlers;

/**
 * A multistatus response could not be read. Unchecked, because it surfaces from the lazy {@code Iterator} methods.
 */
public final class MultistatusResponseException extends RuntimeException
{
    public MultistatusResponseException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
