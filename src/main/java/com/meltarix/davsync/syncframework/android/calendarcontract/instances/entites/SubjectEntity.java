/*
 * Exposes an event row's TITLE and DESCRIPTION as SubjectData, read from the row on each call.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;


/**
 * The {@link SubjectData} of an event row: TITLE and DESCRIPTION.
 */
public final class SubjectEntity implements SubjectData
{
    private final RowSnapshot<CalendarContract.Events> row;


    public SubjectEntity(RowSnapshot<CalendarContract.Events> row)
    {
        this.row = row;
    }


    @Override
    public Optional<String> title()
    {
        // The result is empty when the row has no TITLE.
        return row.values().data(CalendarContract.Events.TITLE, s -> s);
    }


    @Override
    public Optional<String> description()
    {
        // The result is empty when the row has no DESCRIPTION.
        return row.values().data(CalendarContract.Events.DESCRIPTION, s -> s);
    }


    @Override
    public Id<SubjectData> id()
    {
        return ID;
    }
}
