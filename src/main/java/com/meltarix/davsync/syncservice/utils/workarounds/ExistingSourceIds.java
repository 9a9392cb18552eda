/*
 * Collects the distinct, non-null source ids of the raw contacts visible through one view,
 * querying the provider again on each call to iterator().
 */
package com.meltarix.davsync.syncservice.utils.workarounds;

import android.database.Cursor;
import android.os.RemoteException;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.predicates.NotNull;
import org.dmfs.android.contentpal.projections.MultiProjection;

/**
 * The source IDs of all raw contacts in the view, in ascending order (as {@code Diff} needs them), each once.
 */
final class ExistingSourceIds implements Iterable<String>
{
    private final View<RawContacts> rawContactsView;


    ExistingSourceIds(View<RawContacts> rawContactsView)
    {
        this.rawContactsView = rawContactsView;
    }


    @Override
    public Iterator<String> iterator()
    {
        List<String> result = new ArrayList<>();
        // Projects only SOURCE_ID, scopes the table to rows where it is not null and sorts by it,
        // so equal ids arrive next to each other.
        try (Cursor cursor = rawContactsView.rows(new MultiProjection<>(RawContacts.SOURCE_ID),
                rawContactsView.table().scoped(new NotNull<>(RawContacts.SOURCE_ID)), RawContacts.SOURCE_ID))
        {
            // A null cursor gives an empty iterator.
            while (cursor != null && cursor.moveToNext())
            {
                String sourceId = cursor.getString(0);
                // Because the rows are sorted, comparing with the last kept id is enough to drop
                // duplicates: rows "a", "a", "b" give "a", "b".
                if (result.isEmpty() || !result.get(result.size() - 1).equals(sourceId))
                {
                    result.add(sourceId);
                }
            }
        }
        catch (RemoteException e)
        {
            // iterator() can't declare checked exceptions, so the provider failure is rethrown
            // unchecked.
            throw new RuntimeException("Can't read the contacts' source ids", e);
        }
        return result.iterator();
    }
}
