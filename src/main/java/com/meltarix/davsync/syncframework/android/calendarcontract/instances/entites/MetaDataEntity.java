/*
 * Exposes an event row's UID_2445 as the instance's metadata, read from the row on each call.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;


/**
 * The {@link InstanceMetaData} of an event row: its UID_2445 (empty if the row has none).
 */
public final class MetaDataEntity implements InstanceMetaData
{
    private final RowSnapshot<CalendarContract.Events> row;


    public MetaDataEntity(RowSnapshot<CalendarContract.Events> row)
    {
        this.row = row;
    }


    @Override
    public String uid()
    {
        // A missing UID comes back as an empty string, not null, so callers always get a String.
        return new Backed<>(row.values().data(CalendarContract.Events.UID_2445, s -> s), "").value();
    }


    @Override
    public Id<InstanceMetaData> id()
    {
        return ID;
    }
}
