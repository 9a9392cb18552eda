package com.meltarix.portal.k9ui.sync.contacts.platform;

import android.accounts.Account;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.meltarix.portal.coms.rest.data.Contact;
import com.meltarix.portal.coms.rest.data.Contacts;

import java.util.HashSet;
import java.util.Set;

/**
 * Writes the contacts of the legacy contacts service into the contacts provider, as raw contacts of the account whose
 * source id is the contact's server uri. All writes are made as the sync adapter, so they don't flag the rows dirty.
 */
public final class ContactManager
{
    private ContactManager()
    {
    }


    /**
     * The source ids of all raw contacts of the account, in a mutable set.
     */
    public static Set<String> getAllContactSourceIds(ContentResolver resolver, Account account)
    {
        Set<String> result = new HashSet<>();
        try (Cursor cursor = resolver.query(RawContacts.CONTENT_URI, new String[] { RawContacts.SOURCE_ID },
                RawContacts.ACCOUNT_NAME + "=? AND " + RawContacts.ACCOUNT_TYPE + "=? AND " + RawContacts.SOURCE_ID + " IS NOT NULL",
                new String[] { account.name, account.type }, null))
        {
            while (cursor != null && cursor.moveToNext())
            {
                result.add(cursor.getString(0));
            }
        }
        return result;
    }


    /**
     * The id of the account's raw contact with the given source id, or 0 if there is none.
     */
    public static long lookupRawContact(ContentResolver resolver, Account account, String sourceId)
    {
        try (Cursor cursor = resolver.query(RawContacts.CONTENT_URI, new String[] { RawContacts._ID },
                RawContacts.ACCOUNT_NAME + "=? AND " + RawContacts.ACCOUNT_TYPE + "=? AND " + RawContacts.SOURCE_ID + "=?",
                new String[] { account.name, account.type, sourceId }, null))
        {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }


    /**
     * Inserts the contacts of the page that are new and replaces name, emails and phones of those that exist. A
     * {@code null} page does nothing.
     */
    public static void syncContacts(Context context, Account account, Contacts contacts)
    {
        if (contacts == null)
        {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        BatchOperation batch = new BatchOperation(resolver);
        for (Contact contact : contacts.getContact())
        {
            if (TextUtils.isEmpty(contact.getUri()))
            {
                continue;
            }
            long rawContactId = lookupRawContact(resolver, account, contact.getUri());
            if (rawContactId > 0)
            {
                updateContact(rawContactId, contact, batch);
            }
            else
            {
                addContact(account, contact, batch);
            }
            // keep batches well below the provider's limit of operations per transaction
            if (batch.size() > 300)
            {
                batch.execute();
            }
        }
        batch.execute();
    }


    /**
     * Queues the deletion of a raw contact; an id of 0 or less (no such contact) queues nothing.
     */
    public static void deleteContact(long rawContactId, BatchOperation batch)
    {
        if (rawContactId <= 0)
        {
            return;
        }
        batch.add(ContentProviderOperation.newDelete(syncAdapter(ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawContactId))).build());
    }


    private static void addContact(Account account, Contact contact, BatchOperation batch)
    {
        int backReference = batch.size();
        batch.add(ContentProviderOperation.newInsert(syncAdapter(RawContacts.CONTENT_URI))
                .withValue(RawContacts.ACCOUNT_NAME, account.name)
                .withValue(RawContacts.ACCOUNT_TYPE, account.type)
                .withValue(RawContacts.SOURCE_ID, contact.getUri())
                .build());
        for (ContentProviderOperation.Builder data : dataRows(contact))
        {
            batch.add(data.withValueBackReference(Data.RAW_CONTACT_ID, backReference).build());
        }
    }


    private static void updateContact(long rawContactId, Contact contact, BatchOperation batch)
    {
        batch.add(ContentProviderOperation.newDelete(syncAdapter(Data.CONTENT_URI))
                .withSelection(Data.RAW_CONTACT_ID + "=? AND " + Data.MIMETYPE + " IN (?,?,?)",
                        new String[] { String.valueOf(rawContactId), StructuredName.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE })
                .build());
        for (ContentProviderOperation.Builder data : dataRows(contact))
        {
            batch.add(data.withValue(Data.RAW_CONTACT_ID, rawContactId).build());
        }
    }


    private static Iterable<ContentProviderOperation.Builder> dataRows(Contact contact)
    {
        java.util.List<ContentProviderOperation.Builder> rows = new java.util.ArrayList<>();
        if (!TextUtils.isEmpty(contact.getFirstName()) || !TextUtils.isEmpty(contact.getLastName()))
        {
            rows.add(ContentProviderOperation.newInsert(syncAdapter(Data.CONTENT_URI))
                    .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(StructuredName.GIVEN_NAME, contact.getFirstName())
                    .withValue(StructuredName.FAMILY_NAME, contact.getLastName()));
        }
        for (String email : contact.getEmail())
        {
            rows.add(ContentProviderOperation.newInsert(syncAdapter(Data.CONTENT_URI))
                    .withValue(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
                    .withValue(Email.ADDRESS, email)
                    .withValue(Email.TYPE, Email.TYPE_OTHER));
        }
        for (String phone : contact.getPhone())
        {
            rows.add(ContentProviderOperation.newInsert(syncAdapter(Data.CONTENT_URI))
                    .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                    .withValue(Phone.NUMBER, phone)
                    .withValue(Phone.TYPE, Phone.TYPE_OTHER));
        }
        return rows;
    }


    private static Uri syncAdapter(Uri uri)
    {
        return uri.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();
    }
}
