/*
 * Android service that hands the system a single calendar sync adapter, built on the first
 * onCreate of the process and kept in a static field, which pairs a CalDavSource with an
 * AndroidCalendarSource for each account it syncs.
 */
package com.meltarix.davsync.syncservice.calendars;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncservice.SyncAdapter;
import com.meltarix.davsync.syncservice.caldav.CalDavSource;

/**
 * Hosts the calendar sync adapter: the server's CalDAV calendars are the dominant side, the device's calendars the
 * secondary one.
 */
public final class CalendarSyncService extends Service
{
    private static final Object LOCK = new Object();
    private static SyncAdapter<CalendarCollection> syncAdapter;


    @Override
    public void onCreate()
    {
        super.onCreate();
        // The lock keeps services created at the same time from building two adapters; later
        // instances reuse the first one.
        synchronized (LOCK)
        {
            if (syncAdapter == null)
            {
                syncAdapter = new SyncAdapter<>(getApplicationContext(),
                        (context, provider, authorityConfig, account) -> new CalDavSource(context, account),
                        (context, provider, authorityConfig, account) -> new AndroidCalendarSource(provider, account));
            }
        }
    }


    @Override
    public IBinder onBind(Intent intent)
    {
        // Relies on onCreate having run, which Android does before onBind.
        return syncAdapter.getSyncAdapterBinder();
    }
}
