/*
 * Writes an InstanceMetaData's UID into UID_2445 on an event row's builder.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Writes the UID of the {@link InstanceMetaData} into UID_2445.
 */
public final class MetaRowData implements RowData<CalendarContract.Events>
{
    private final InstanceMetaData data;


    public MetaRowData(InstanceMetaData data)
    {
        this.data = data;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        // The UID is written as given. An empty string is stored as empty, not as null.
        return builder.withValue(CalendarContract.Events.UID_2445, data.uid());
    }
}
