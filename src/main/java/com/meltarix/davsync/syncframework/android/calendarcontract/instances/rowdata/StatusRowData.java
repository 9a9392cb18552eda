/*
 * Writes a StatusData into STATUS, the reverse of StatusEntity's mapping.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Writes the {@link StatusData} into STATUS.
 */
public final class StatusRowData implements RowData<CalendarContract.Events>
{
    private final StatusData data;


    public StatusRowData(StatusData data)
    {
        this.data = data;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        // TENTATIVE and CANCELLED map to their provider values. Any other status, CONFIRMED
        // included, is written as STATUS_CONFIRMED.
        switch (data.status())
        {
            case TENTATIVE:
                return builder.withValue(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_TENTATIVE);
            case CANCELLED:
                return builder.withValue(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CANCELED);
            default:
                return builder.withValue(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
        }
    }
}
