/*
 * Wraps a virtual row of the synced events table, so that the first put of a new instance also
 * writes the columns that link the row to its calendar and event. The constructor builds that
 * extra RowData once, from the ids it is given. putOperationBuilder asks the TransactionContext
 * whether the delegate already has a back reference or a row id, and adds the extra data only when
 * it has neither. Reads, deletes and references pass straight to the delegate.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.rowdata.Referring;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;


/**
 * The event row of an instance that is not stored yet. Its insert also writes what ties the row to its calendar and
 * event: the calendar reference, the event's id (SYNC_DATA2, and the _SYNC_ID) and, for an exception, the master's
 * _SYNC_ID and the original start.
 */
final class NewInstanceRowSnapshot implements RowSnapshot<CalendarContract.Events>
{
    /**
     * The virtual row that does the real work; every method ends up calling it.
     */
    private final RowSnapshot<CalendarContract.Events> delegate;
    /**
     * Columns added to the insert only: the calendar reference, SYNC_DATA2, _SYNC_ID and, for an
     * exception, the original columns.
     */
    private final RowData<CalendarContract.Events> initialData;


    NewInstanceRowSnapshot(SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Calendars> calendarRow, Id<?> eventId, Id<?> instanceId)
    {
        this.delegate = new VirtualRowSnapshot<>(syncDecorator.synced(Events::new).table());
        String event = eventId.toString();
        // An id that is not an InstanceId is treated as the master, just as a master InstanceId
        // is.
        boolean master = !(instanceId instanceof InstanceId) || ((InstanceId) instanceId).isMaster();
        this.initialData = (transactionContext, builder) -> {
            new Referring<CalendarContract.Events, CalendarContract.Calendars>(CalendarContract.Events.CALENDAR_ID, calendarRow)
                    .updatedBuilder(transactionContext, builder)
                    .withValue(CalendarContract.Events.SYNC_DATA2, event)
                    .withValue(CalendarContract.Events._SYNC_ID, master ? event : event + "#" + instanceId);
            if (!master)
            {
                builder.withValue(CalendarContract.Events.ORIGINAL_SYNC_ID, event)
                        .withValue(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, Long.parseLong(instanceId.toString()));
            }
            return builder;
        };
    }


    @Override
    public RowDataSnapshot<CalendarContract.Events> values()
    {
        return delegate.values();
    }


    @Override
    public ContentProviderOperation.Builder putOperationBuilder(TransactionContext transactionContext)
    {
        // If the delegate was already inserted in this transaction or has a stored row id, the put
        // is an update. In that case the link columns are left as they are, and only the
        // delegate's builder is returned.
        boolean insert = transactionContext.backReference(delegate) == null && transactionContext.rowId(delegate) == null;
        ContentProviderOperation.Builder builder = delegate.putOperationBuilder(transactionContext);
        return insert ? initialData.updatedBuilder(transactionContext, builder) : builder;
    }


    @Override
    public ContentProviderOperation.Builder deleteOperationBuilder(TransactionContext transactionContext)
    {
        return delegate.deleteOperationBuilder(transactionContext);
    }


    @Override
    public ContentProviderOperation.Builder referringBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder, String column)
    {
        return delegate.referringBuilder(transactionContext, builder, column);
    }
}
