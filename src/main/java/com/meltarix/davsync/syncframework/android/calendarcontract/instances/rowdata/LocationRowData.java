/*
 * Writes a LocationData into EVENT_LOCATION on an event row's builder.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.single.combined.Backed;


/**
 * Writes the {@link LocationData} into EVENT_LOCATION (null when absent).
 */
public final class LocationRowData implements RowData<CalendarContract.Events>
{
    private final LocationData data;


    public LocationRowData(LocationData data)
    {
        this.data = data;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        // An absent location writes null, which clears any stored location.
        return builder.withValue(CalendarContract.Events.EVENT_LOCATION, new Backed<>(data.location(), (String) null).value());
    }
}
