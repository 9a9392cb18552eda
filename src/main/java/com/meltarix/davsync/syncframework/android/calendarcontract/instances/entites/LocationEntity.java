/*
 * Exposes an event row's EVENT_LOCATION as LocationData, read from the row on each call.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;


/**
 * The {@link LocationData} of an event row: EVENT_LOCATION.
 */
public final class LocationEntity implements LocationData
{
    private final RowSnapshot<CalendarContract.Events> row;


    public LocationEntity(RowSnapshot<CalendarContract.Events> row)
    {
        this.row = row;
    }


    @Override
    public Optional<String> location()
    {
        // The result is empty when the row has no EVENT_LOCATION.
        return row.values().data(CalendarContract.Events.EVENT_LOCATION, s -> s);
    }


    @Override
    public Id<LocationData> id()
    {
        return ID;
    }
}
