/*
 * Computes a raw contact's new SYNC3 entity hash list after a partial edit and marks the contact
 * as not dirty. The list starts with the existing ids not being removed, then adds the ids of
 * every entity in the given iterables, keeping the first occurrence of each hash.
 */
package com.meltarix.davsync.syncframework.android.contacts.rowdata;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.LinkedHashSet;
import java.util.Set;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * The entity hashes (SYNC3) of a raw contact after an edit: the ids it had, less the removed ones, plus those of the
 * updated and new entities. The contact is no longer dirty.
 */
public final class PropertySyncStateRowData implements RowData<ContactsContract.RawContacts>
{
    private final Set<Id<?>> removedIds;
    private final Set<Id<?>> existingIds;
    private final Iterable<Entity<?>>[] entities;


    public PropertySyncStateRowData(Set<Id<?>> removedIds, Set<Id<?>> existingIds, Iterable<Entity<?>>[] entities)
    {
        this.removedIds = removedIds;
        this.existingIds = existingIds;
        // Only the array is copied, so later changes to the caller's array do not matter; the
        // iterables themselves are still shared.
        this.entities = entities.clone();
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        // LinkedHashSet keeps first-seen order and drops repeated hashes. Example: existing {A,
        // B}, removed {B} and entities [C], [A] give "hA:hC", because A is already present from
        // the existing ids.
        Set<String> hashes = new LinkedHashSet<>();
        for (Id<?> id : existingIds)
        {
            // Removal is decided by Id equality, before hashing.
            if (!removedIds.contains(id))
            {
                hashes.add(id.hashId().value());
            }
        }
        for (Iterable<Entity<?>> iterable : entities)
        {
            for (Entity<?> entity : iterable)
            {
                hashes.add(entity.id().hashId().value());
            }
        }
        // An empty set joins to "", which clears SYNC3.
        return builder.withValue(ContactsContract.RawContacts.SYNC3, String.join(":", hashes))
                .withValue(ContactsContract.RawContacts.DIRTY, 0);
    }
}
