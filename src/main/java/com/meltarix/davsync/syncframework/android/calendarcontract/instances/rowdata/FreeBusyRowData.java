/*
 * Writes a FreeBusyData into AVAILABILITY, using only the two values busy and free.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Writes the {@link FreeBusyData} into AVAILABILITY.
 */
public final class FreeBusyRowData implements RowData<CalendarContract.Events>
{
    private final FreeBusyData data;


    public FreeBusyRowData(FreeBusyData data)
    {
        this.data = data;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        // No tentative value is ever written. A row read back by FreeBusyEntity gives the same
        // flag.
        return builder.withValue(CalendarContract.Events.AVAILABILITY,
                data.busy() ? CalendarContract.Events.AVAILABILITY_BUSY : CalendarContract.Events.AVAILABILITY_FREE);
    }
}
