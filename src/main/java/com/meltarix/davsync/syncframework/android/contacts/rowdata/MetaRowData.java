/*
 * Builds the raw contact update that records a finished sync. It sets SYNC1 to the given version,
 * SYNC3 to the hash ids of the given entities and DIRTY to 0, and it sets SOURCE_ID only when an
 * id is given.
 */
package com.meltarix.davsync.syncframework.android.contacts.rowdata;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * The sync meta data of a raw contact after a sync: its source id (if given), its version (SYNC1), the hashes of its
 * entities' ids (SYNC3, separated by ':'), and not dirty.
 */
public final class MetaRowData implements RowData<ContactsContract.RawContacts>
{
    private final Id<?> id;
    private final String version;
    private final Iterable<? extends Entity<?>> entities;


    public MetaRowData(Id<?> id, String version, Iterable<? extends Entity<?>> entities)
    {
        this.id = id;
        this.version = version;
        this.entities = entities;
    }


    /**
     * Passing a null id makes updatedBuilder leave SOURCE_ID as it is.
     */
    public MetaRowData(String version, Iterable<? extends Entity<?>> entities)
    {
        this(null, version, entities);
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        // Hash ids are joined in iteration order, with ':' only between them and duplicates kept.
        // Example: entities with hash ids a1 and b2 give "a1:b2", and no entities give "".
        StringBuilder hashes = new StringBuilder();
        for (Entity<?> entity : entities)
        {
            hashes.append(hashes.length() > 0 ? ":" : "").append(entity.id().hashId().value());
        }
        if (id != null)
        {
            // The source id is the id's toString() form.
            builder.withValue(ContactsContract.RawContacts.SOURCE_ID, id.toString());
        }
        return builder
                .withValue(ContactsContract.RawContacts.SYNC1, version)
                .withValue(ContactsContract.RawContacts.SYNC3, hashes.toString())
                .withValue(ContactsContract.RawContacts.DIRTY, 0);
    }
}
