/*
 * Maps an event row's STATUS onto the three Status values, reading the column on each call.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;


/**
 * The {@link StatusData} of an event row (STATUS; a row without one is confirmed).
 */
public final class StatusEntity implements StatusData
{
    private final RowSnapshot<CalendarContract.Events> row;


    public StatusEntity(RowSnapshot<CalendarContract.Events> row)
    {
        this.row = row;
    }


    @Override
    public Status status()
    {
        // A missing STATUS falls back to STATUS_CONFIRMED. Any number other than tentative or
        // canceled also gives CONFIRMED.
        switch (new Backed<>(row.values().data(CalendarContract.Events.STATUS, Integer::parseInt), CalendarContract.Events.STATUS_CONFIRMED).value())
        {
            case CalendarContract.Events.STATUS_TENTATIVE:
                return Status.TENTATIVE;
            case CalendarContract.Events.STATUS_CANCELED:
                return Status.CANCELLED;
            default:
                return Status.CONFIRMED;
        }
    }


    @Override
    public Id<StatusData> id()
    {
        return ID;
    }
}
