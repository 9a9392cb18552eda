package com.meltarix.davsync.syncservice;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;

import com.meltarix.davsync.syncservice.setup.AuthorityConfig;

/**
 * Creates the {@link SyncSource} of one side for a sync run.
 */
public interface SyncSourceFactory<T>
{
    SyncSource<T> syncSource(Context context, ContentProviderClient provider, AuthorityConfig authorityConfig, Account account);
}
