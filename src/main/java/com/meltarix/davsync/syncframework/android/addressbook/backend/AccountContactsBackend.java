/*
 * Gives the sync code views of the contacts provider's data and raw contacts tables for one
 * account, each opened through the stored provider client. Both are wrapped in Synced with the
 * account, so writes through them are made as that account's sync adapter.
 */
package com.meltarix.davsync.syncframework.android.addressbook.backend;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.provider.ContactsContract;

import org.dmfs.android.contactspal.tables.Data;
import org.dmfs.android.contactspal.tables.RawContacts;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.tables.AccountScoped;
import org.dmfs.android.contentpal.tables.Synced;

/**
 * The {@link ContactsBackend} of one account through a provider client, writing as its sync adapter.
 */
public final class AccountContactsBackend implements ContactsBackend
{
    private final ContentProviderClient client;
    private final Account account;


    public AccountContactsBackend(ContentProviderClient client, Account account)
    {
        this.client = client;
        this.account = account;
    }


    @Override
    public View<ContactsContract.Data> data()
    {
        return new Synced<>(account, new Data()).view(client);
    }


    /**
     * The raw contacts of the account.
     */
    public View<ContactsContract.RawContacts> rawContacts()
    {
        // Unlike data(), this view is also wrapped in AccountScoped, which limits its raw contacts
        // to the stored account.
        return new Synced<>(account, new AccountScoped<>(account, new RawContacts())).view(client);
    }
}
