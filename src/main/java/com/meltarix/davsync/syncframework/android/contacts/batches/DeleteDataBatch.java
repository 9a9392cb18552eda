/*
 * Makes a batch of delete operations, one per contacts data row.
 */
package com.meltarix.davsync.syncframework.android.contacts.batches;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.iterable.decorators.Mapped;

/**
 * Deletes the given data rows.
 */
public final class DeleteDataBatch extends DelegatingIterable<Operation<ContactsContract.Data>>
{
    public DeleteDataBatch(Iterable<RowSnapshot<ContactsContract.Data>> rows)
    {
        // Each row becomes one Delete, in the order the rows are iterated.
        super(new Mapped<>(Delete::new, rows));
    }
}
