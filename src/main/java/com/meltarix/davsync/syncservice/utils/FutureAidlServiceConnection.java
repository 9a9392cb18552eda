/*
 * Binds to a service and lets callers wait, up to a time limit, for its interface. bind and
 * disconnect change bound, the connection callbacks set service, and service() waits on lock until
 * the callback fills service in. All of these hold lock, so the binder thread and the waiting
 * callers see the same state. After disconnect, the next service call binds again.
 */
package com.meltarix.davsync.syncservice.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.concurrent.TimeoutException;

import org.dmfs.jems.function.Function;

/**
 * A {@link FutureServiceConnection} to an AIDL service. It binds on creation (and again after a
 * {@link #disconnect()}), and turns the binder into the service interface with the given function, like
 * {@code Stub::asInterface}.
 */
public final class FutureAidlServiceConnection<T> implements FutureServiceConnection<T>
{
    private final Context context;
    private final Intent intent;
    private final Function<IBinder, T> stubFunction;
    private final Object lock = new Object();
    private boolean bound;
    private T service;

    private final ServiceConnection connection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder)
        {
            synchronized (lock)
            {
                service = stubFunction.value(binder);
                // Wakes every thread blocked in service().
                lock.notifyAll();
            }
        }


        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            synchronized (lock)
            {
                // Waiters keep waiting until the service reconnects or their time runs out.
                service = null;
            }
        }
    };


    public FutureAidlServiceConnection(Context context, Intent intent, Function<IBinder, T> stubFunction)
    {
        // Binds with the application context when there is one, so the binding does not depend on
        // the caller's own context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.intent = intent;
        this.stubFunction = stubFunction;
        bind();
    }


    private void bind()
    {
        synchronized (lock)
        {
            if (!bound)
            {
                // A failed bindService leaves bound false, so the next call tries again.
                bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
        }
    }


    @Override
    public T service(long timeout) throws TimeoutException, InterruptedException
    {
        bind();
        // The deadline is taken on the monotonic clock and fixed before any wait, so wake-ups
        // don't lengthen the total wait.
        long end = SystemClock.elapsedRealtime() + timeout;
        synchronized (lock)
        {
            if (!bound)
            {
                throw new TimeoutException("Can't bind service " + intent);
            }
            // Looped because wait can return early, or by notifyAll, while service is still null.
            while (service == null)
            {
                long remaining = end - SystemClock.elapsedRealtime();
                // Checked before waiting, since wait(0) would block without limit. Example: with a
                // 500 ms timeout and the callback after 200 ms, the wait is woken, service is set
                // and returned; with no callback, remaining drops to 0 or below and a
                // TimeoutException is thrown.
                if (remaining <= 0)
                {
                    throw new TimeoutException("Service " + intent + " not connected within " + timeout + " ms");
                }
                lock.wait(remaining);
            }
            return service;
        }
    }


    @Override
    public void disconnect()
    {
        synchronized (lock)
        {
            if (bound)
            {
                context.unbindService(connection);
                bound = false;
            }
            // Cleared even when not bound, so the next service call waits for a fresh connection.
            service = null;
        }
    }
}
