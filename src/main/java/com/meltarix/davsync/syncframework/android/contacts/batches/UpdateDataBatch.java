package com.meltarix.davsync.syncframework.android.contacts.batches;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.EntityRowDataFunction;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.single.combined.Backed;

/**
 * Overwrites the existing data row of each entity (found by its id) with the entity's values. data_sync2 gets the
 * data_version the row has after this write, so the row doesn't count as modified on the device.
 */
public final class UpdateDataBatch extends DelegatingIterable<Operation<ContactsContract.Data>>
{
    public UpdateDataBatch(Iterable<? extends Entity<?>> entities, Function<Id<?>, RowSnapshot<ContactsContract.Data>> rowFunction)
    {
        super(new Mapped<>(entity -> {
            RowSnapshot<ContactsContract.Data> row = rowFunction.value(entity.id());
            return new Put<>(row, new Composite<>(
                    EntityRowDataFunction.INSTANCE.value(entity),
                    new IntegerRowData<>("data_sync2", new Backed<>(row.values().data("data_version", Integer::parseInt), 0).value() + 1)));
        }, entities));
    }
}
