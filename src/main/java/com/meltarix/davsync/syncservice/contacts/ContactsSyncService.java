/*
 * Creates one SyncAdapter for the process and hands its binder to the system. The adapter is built
 * lazily in onCreate, under LOCK and with the application context, and is kept in a static field,
 * so later service instances reuse it. Its two factories build a CardDavSource and an
 * AndroidContactsSource from the account passed to them on each call.
 */
package com.meltarix.davsync.syncservice.contacts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meltarix.davsync.syncframework.contracts.contacts.AddressBook;
import com.meltarix.davsync.syncservice.SyncAdapter;
import com.meltarix.davsync.syncservice.carddav.CardDavSource;

/**
 * Hosts the contacts sync adapter: the server's CardDAV address book is the dominant side, the device's contacts the
 * secondary one.
 */
public final class ContactsSyncService extends Service
{
    private static final Object LOCK = new Object();
    private static SyncAdapter<AddressBook> syncAdapter;


    @Override
    public void onCreate()
    {
        super.onCreate();
        synchronized (LOCK)
        {
            if (syncAdapter == null)
            {
                syncAdapter = new SyncAdapter<>(getApplicationContext(),
                        (context, provider, authorityConfig, account) -> new CardDavSource(context, account),
                        (context, provider, authorityConfig, account) -> new AndroidContactsSource(provider, account));
            }
        }
    }


    @Override
    public IBinder onBind(Intent intent)
    {
        // Relies on onCreate having set syncAdapter; Android calls onCreate before onBind.
        return syncAdapter.getSyncAdapterBinder();
    }
}
