package com.meltarix.davsync.syncframework.android.addressbook.backend;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.View;

/**
 * Access to the contacts provider tables of one account, as the sync adapter.
 */
public interface ContactsBackend
{
    /**
     * The data table.
     */
    View<ContactsContract.Data> data();
}
