/*
 * Reads a calendar row's name, writability and color, using defaults where columns are missing.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.single.combined.Backed;


/**
 * The {@link CalendarEntity} of a calendar row: its display name, whether the user's access level allows writing and
 * its color.
 */
public final class CalendarRowEntity implements CalendarEntity
{
    private final RowSnapshot<CalendarContract.Calendars> row;


    public CalendarRowEntity(RowSnapshot<CalendarContract.Calendars> row)
    {
        this.row = row;
    }


    @Override
    public String name()
    {
        // Falls back to NAME when CALENDAR_DISPLAY_NAME is absent, and to "" when both are. The
        // supplier reads NAME only when that fallback is needed.
        return new Backed<>(row.values().data(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, s -> s),
                () -> new Backed<>(row.values().data(CalendarContract.Calendars.NAME, s -> s), "").value()).value();
    }


    @Override
    public boolean writable()
    {
        // A missing access level counts as CAL_ACCESS_OWNER, so the calendar is writable. Levels
        // from CAL_ACCESS_CONTRIBUTOR upward, such as EDITOR and OWNER, are writable; READ and
        // lower are not.
        return new Backed<>(row.values().data(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, Integer::parseInt),
                CalendarContract.Calendars.CAL_ACCESS_OWNER).value() >= CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR;
    }


    @Override
    public Optional<Integer> color()
    {
        // The color is parsed as an int and stays absent when the column is.
        return row.values().data(CalendarContract.Calendars.CALENDAR_COLOR, Integer::parseInt);
    }


    @Override
    public Id<CalendarEntity> id()
    {
        // The constant ID, not derived from the row.
        return ID;
    }
}
