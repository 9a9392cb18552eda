package com.meltarix.davsync.syncframework.android;

import android.accounts.Account;
import android.content.ContentProviderClient;

import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.tables.Synced;
import org.dmfs.jems.function.Function;


/**
 * Makes the views of a provider, read and written through one client, views of the sync adapter of one account: their
 * operations carry caller_is_syncadapter and the account, so the provider neither marks the rows dirty nor hides the
 * sync columns.
 */
public final class SyncDecorator
{
    private final ContentProviderClient client;
    private final Account account;


    public SyncDecorator(ContentProviderClient client, Account account)
    {
        this.client = client;
        this.account = account;
    }


    /**
     * The view the factory makes for the client, as the sync adapter's view.
     */
    public <T> View<T> synced(Function<? super ContentProviderClient, ? extends View<T>> viewFactory)
    {
        return new Synced<>(account, viewFactory.value(client).table()).view(client);
    }
}
