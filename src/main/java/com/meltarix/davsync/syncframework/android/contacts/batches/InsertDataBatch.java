package com.meltarix.davsync.syncframework.android.contacts.batches;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.EntityRowDataFunction;
import com.meltarix.davsync.syncframework.model.Entity;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.Referring;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.iterable.decorators.Mapped;

/**
 * Generates a Batch for ContactsContract.Data. It will insert all given Entities. The entities will be connected to the given RawContact.
 */

public final class InsertDataBatch extends DelegatingIterable<Operation<ContactsContract.Data>>
{
    /**
     * Adds an {@link Insert} for each given entity.
     *
     * @param table
     *          the Data table.
     * @param rowSnapshot
     *          the RawContact to connect the Data to.
     * @param entities
     *          the entities to insert.
     */
    public InsertDataBatch(final Table<ContactsContract.Data> table,
        final RowSnapshot<ContactsContract.RawContacts> rowSnapshot,
        final Iterable<? extends Entity<?>> entities)
    {
        // Each entity becomes one Insert that refers to the raw contact through rowSnapshot, so
        // the raw contact row must be written earlier in the same batch. New data rows start with
        // data_sync2 = 0. An empty entities iterable yields no operations.
        super(new Mapped<>(
            entity -> new Insert<>(table, new Composite<>(
                new Referring<>("raw_contact_id", rowSnapshot),
                new IntegerRowData<>("data_sync2", 0),
                EntityRowDataFunction.INSTANCE.value(entity))),
            entities));
    }
}
