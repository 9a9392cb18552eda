package com.meltarix.davsync.syncframework.defaults;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.combined.Backed;


/**
 * Writes what a commit on the server returned into an event row: the event's id on the server (sync_data2, also the
 * row's _sync_id, and for an exception its original_sync_id and a _sync_id of its own) and the new version
 * (sync_data1; left as it is when the server gave none), and clears the dirty flag.
 */
public final class PutEventMeta implements Operation<CalendarContract.Events>
{
    private final RowSnapshot<CalendarContract.Events> row;
    private final String id;
    private final Optional<?> version;


    public PutEventMeta(RowSnapshot<CalendarContract.Events> row, Object id, Optional<?> version)
    {
        this.row = row;
        this.id = id.toString();
        this.version = version;
    }


    public PutEventMeta(RowSnapshot<CalendarContract.Events> row, Object id, Object version)
    {
        this(row, id, new NullSafe<>(version));
    }


    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return new Put<>(row, (putTransactionContext, builder) -> {
            String originalTime = new Backed<>(row.values().data(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, s -> s), (String) null).value();
            builder.withValue(CalendarContract.Events.SYNC_DATA2, id)
                    .withValue(CalendarContract.Events._SYNC_ID, originalTime == null ? id : id + "#" + originalTime)
                    .withValue(CalendarContract.Events.DIRTY, 0);
            if (originalTime != null)
            {
                builder.withValue(CalendarContract.Events.ORIGINAL_SYNC_ID, id);
            }
            if (version.isPresent())
            {
                builder.withValue(CalendarContract.Events.SYNC_DATA1, version.value().toString());
            }
            return builder;
        }).contentOperationBuilder(transactionContext);
    }
}
