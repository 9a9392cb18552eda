package com.meltarix.davsync.syncservice.utils;

import java.util.concurrent.TimeoutException;

/**
 * A {@link FutureServiceConnection} that tries up to a number of times to get the service: after each time-out it
 * disconnects and tries again, with the same time-out. The last time-out is thrown.
 */
public final class Retrying<T> implements FutureServiceConnection<T>
{
    private final int tries;
    private final FutureServiceConnection<T> delegate;


    public Retrying(int tries, FutureServiceConnection<T> delegate)
    {
        this.tries = tries;
        this.delegate = delegate;
    }


    @Override
    public T service(long timeout) throws TimeoutException, InterruptedException
    {
        TimeoutException last = new TimeoutException("No try made");
        for (int i = 0; i < tries; ++i)
        {
            try
            {
                return delegate.service(timeout);
            }
            catch (TimeoutException e)
            {
                last = e;
                delegate.disconnect();
            }
        }
        throw last;
    }


    @Override
    public void disconnect()
    {
        delegate.disconnect();
    }
}
