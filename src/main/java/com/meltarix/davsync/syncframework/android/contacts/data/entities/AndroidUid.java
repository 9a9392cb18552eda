/*
 * Presents a raw contact's SYNC2 column as the contact's Uid entity, reading the column anew on
 * each uid() call.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.single.combined.Backed;

/**
 * The {@link Uid} of a raw contact: its SYNC2 column (empty if it has none yet).
 */
public final class AndroidUid implements Uid
{
    private final RowDataSnapshot<ContactsContract.RawContacts> rawContact;


    public AndroidUid(RowDataSnapshot<ContactsContract.RawContacts> rawContact)
    {
        this.rawContact = rawContact;
    }


    @Override
    public Id<Uid> id()
    {
        return Uid.ID;
    }


    @Override
    public String uid()
    {
        // Backed gives "" when the snapshot has no SYNC2 value, so uid() never returns null.
        return new Backed<>(rawContact.data(ContactsContract.RawContacts.SYNC2, s -> s), "").value();
    }
}
