package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Writes the version of an event (its ETag on the server) into SYNC_DATA1 of an event row and clears the row's dirty flag, as the row now is what the server has.
 */
public final class Versioned implements RowData<CalendarContract.Events>
{
    private final String version;


    public Versioned(String version)
    {
        this.version = version;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(CalendarContract.Events.SYNC_DATA1, version)
                .withValue(CalendarContract.Events.DIRTY, 0);
    }
}
