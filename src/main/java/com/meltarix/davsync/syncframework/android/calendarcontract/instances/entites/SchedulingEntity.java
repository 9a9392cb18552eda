/*
 * Exposes an event row's ORGANIZER as SchedulingData, read from the row on each call.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;


/**
 * The {@link SchedulingData} of an event row: its ORGANIZER.
 */
public final class SchedulingEntity implements SchedulingData
{
    private final RowSnapshot<CalendarContract.Events> row;


    public SchedulingEntity(RowSnapshot<CalendarContract.Events> row)
    {
        this.row = row;
    }


    @Override
    public Optional<String> organizer()
    {
        // The result is empty when the row has no ORGANIZER.
        return row.values().data(CalendarContract.Events.ORGANIZER, s -> s);
    }


    @Override
    public Id<SchedulingData> id()
    {
        return ID;
    }
}
