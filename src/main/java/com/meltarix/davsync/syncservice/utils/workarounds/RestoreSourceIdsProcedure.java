/*
 * On devices whose Build.MANUFACTURER equals the string checked here (ignoring case), recreates
 * raw contacts for source ids that were saved in the sync state but no longer exist in the
 * contacts view. The saved list is diffed against ExistingSourceIds. Each id found only in the
 * saved list becomes one Insert of a placeholder row. On any other device the operation sequence
 * is empty. SaveSourceIdsProcedure writes the list this reads.
 */
package com.meltarix.davsync.syncservice.utils.workarounds;

import android.os.Build;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncservice.carddav.CardDavSource;

import java.util.Collections;
import java.util.List;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.syncstate.SyncState;
import org.dmfs.iterables.EmptyIterable;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Diff;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.single.combined.Backed;

/**
 * Restores all missing source IDs found in {@code SyncState}.
 */
public final class RestoreSourceIdsProcedure extends DelegatingIterable<Operation<RawContacts>>
{
    /**
     * The sync-state value is cast unchecked to List<String>. A missing value falls back to an
     * empty list, so nothing is inserted. A stored value of another type fails at the cast.
     */
    @SuppressWarnings("unchecked")
    public RestoreSourceIdsProcedure(View<RawContacts> rawContactsView, SyncState syncState)
    {
        // Each placeholder gets the saved source id, empty SYNC1 to SYNC3, disabled aggregation
        // and DELETED set to 1. Because SOURCE_ID is set, WipeTransientContactsBatch leaves these
        // rows alone. Example: saved [a, b, c] against existing [b] pairs up as (a, none), (b, b),
        // (c, none). The DiffMap keeps only the saved-only side, so a and c are inserted and b is
        // not.
        super("Samsung".equalsIgnoreCase(Build.MANUFACTURER)
                ? new Mapped<>(key -> new Insert<>(rawContactsView.table(),
                // The SOURCE_ID
                new Composite<>(new CharSequenceRowData<>(RawContacts.SOURCE_ID, key.toString()),
                        // Placeholder for SYNC1, SYNC2, SYNC3
                        new CharSequenceRowData<>(RawContacts.SYNC1, ""),
                        new CharSequenceRowData<>(RawContacts.SYNC2, ""),
                        new CharSequenceRowData<>(RawContacts.SYNC3, ""),
                        // Aggregation disabled
                        new IntegerRowData<>(RawContacts.AGGREGATION_MODE, RawContacts.AGGREGATION_MODE_DISABLED),
                        // Marked as deleted
                        new IntegerRowData<>(RawContacts.DELETED, 1))),
                new PresentValues<>(
                        new Mapped<>(
                                // only source IDs missing from the existing contacts are restored
                                new DiffMap<>(
                                        (key, existingKey) -> new Absent<>(),
                                        Present::new,
                                        existingKey -> new Absent<>()),
                                new Diff<>(
                                        new Backed<>(new NullSafe<>((List<String>) syncState.get(CardDavSource.SOURCE_IDS)), Collections.<String>emptyList()).value(),
                                        new ExistingSourceIds(rawContactsView),
                                        String::compareTo)))
        ) : EmptyIterable.instance());
    }
}
