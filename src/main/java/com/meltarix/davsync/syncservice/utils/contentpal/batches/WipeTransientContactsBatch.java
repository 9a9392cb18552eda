/*
 * Turns every raw contact that is flagged deleted but has no source id into a Delete operation, so
 * all such rows can be removed in one batch.
 */
package com.meltarix.davsync.syncservice.utils.contentpal.batches;

import android.provider.ContactsContract.RawContacts;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.android.contentpal.projections.IdProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.iterable.decorators.Mapped;

/**
 * A batch that deletes all contacts that are marked as deleted and have no source id.
 */
public final class WipeTransientContactsBatch extends DelegatingIterable<Operation<RawContacts>>
{
    /**
     * A row matches only if both conditions hold: SOURCE_ID is null and DELETED equals 1. A
     * flagged row that still has a source id is kept.
     */
    private static final Predicate<RawContacts> TRANSIENT_CONTACTS_PREDICATE = new AllOf<>(
            new IsNull<>(RawContacts.SOURCE_ID),
            new EqArg<>(RawContacts.DELETED, 1));

    public WipeTransientContactsBatch(View<RawContacts> rawContactsView)
    {
        // Only ids are projected, because that is all Delete needs to address each row.
        super(new Mapped<>(Delete::new, new QueryRowSet<>(rawContactsView, new IdProjection<>(), TRANSIENT_CONTACTS_PREDICATE)));
    }
}
