/*
 * Turns row snapshots into a batch of Delete operations, one for each row and in the rows' order.
 */
package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.iterable.decorators.Mapped;


/**
 * A batch that deletes each of the given rows.
 */
public final class BulkDelete extends DelegatingIterable<Operation<?>>
{
    public BulkDelete(Iterable<? extends RowSnapshot<?>> rows)
    {
        // Delete::new takes each RowSnapshot as its constructor argument, and empty input gives an
        // empty batch.
        super(new Mapped<RowSnapshot<?>, Operation<?>>(Delete::new, rows));
    }
}
