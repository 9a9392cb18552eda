package com.meltarix.davsync.syncservice.utils;

import java.util.concurrent.TimeoutException;

/**
 * A connection to a bound service whose interface becomes available some time after binding.
 */
public interface FutureServiceConnection<T>
{
    /**
     * The service's interface, waiting at most {@code timeout} milliseconds for the connection.
     */
    T service(long timeout) throws TimeoutException, InterruptedException;

    /**
     * Unbinds the service. Safe to call when not connected.
     */
    void disconnect();
}
