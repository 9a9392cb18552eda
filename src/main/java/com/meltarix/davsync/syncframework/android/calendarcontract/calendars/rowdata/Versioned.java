package com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Writes the version of a calendar (its ctag or sync token on the server) into CAL_SYNC1.
 */
public final class Versioned implements RowData<CalendarContract.Calendars>
{
    private final String version;


    public Versioned(String version)
    {
        this.version = version;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(CalendarContract.Calendars.CAL_SYNC1, version);
    }
}
