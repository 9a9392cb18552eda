/*
 * Reads an event row's AVAILABILITY as a single busy flag, each time busy() is called.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;


/**
 * The {@link FreeBusyData} of an event row: busy unless AVAILABILITY is free.
 */
public final class FreeBusyEntity implements FreeBusyData
{
    private final RowSnapshot<CalendarContract.Events> row;


    public FreeBusyEntity(RowSnapshot<CalendarContract.Events> row)
    {
        this.row = row;
    }


    @Override
    public boolean busy()
    {
        // Only AVAILABILITY_FREE means free. A missing value falls back to busy, and any other
        // value, such as tentative, also counts as busy.
        return new Backed<>(row.values().data(CalendarContract.Events.AVAILABILITY, Integer::parseInt), CalendarContract.Events.AVAILABILITY_BUSY)
                .value() != CalendarContract.Events.AVAILABILITY_FREE;
    }


    @Override
    public Id<FreeBusyData> id()
    {
        return ID;
    }
}
