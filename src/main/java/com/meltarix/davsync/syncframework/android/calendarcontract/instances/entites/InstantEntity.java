/*
 * Rebuilds start, duration and recurrence rule from an event row's columns on every call. The
 * all-day flag decides whether DTSTART becomes a date or a time in the row's zone.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.TimeZone;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Duration;


/**
 * The {@link InstantData} of an event row: DTSTART in EVENT_TIMEZONE (an all-day row as a date), the DURATION, else
 * the time from DTSTART to DTEND, and the RRULE.
 */
public final class InstantEntity implements InstantData
{
    private final RowSnapshot<CalendarContract.Events> row;


    public InstantEntity(RowSnapshot<CalendarContract.Events> row)
    {
        this.row = row;
    }


    @Override
    public DateTime dtStart()
    {
        // Assumes the row has a DTSTART; value() is taken without a check.
        long start = row.values().data(CalendarContract.Events.DTSTART, Long::parseLong).value();
        if (allDay())
        {
            // For an all-day row the stored millis are taken as a UTC time, and toAllDay keeps
            // only the date.
            return new DateTime(start).toAllDay();
        }
        // A row without EVENT_TIMEZONE is read as UTC.
        return new DateTime(TimeZone.getTimeZone(new Backed<>(row.values().data(CalendarContract.Events.EVENT_TIMEZONE, s -> s), "UTC").value()), start);
    }


    @Override
    public Duration duration()
    {
        // A stored DURATION wins over DTEND.
        Optional<Duration> duration = row.values().data(CalendarContract.Events.DURATION, Duration::parse);
        if (duration.isPresent())
        {
            return duration.value();
        }
        long start = row.values().data(CalendarContract.Events.DTSTART, Long::parseLong).value();
        // A row without DTEND falls back to DTSTART, which gives a zero duration. Dividing by 1000
        // drops any part of a second.
        long seconds = (new Backed<>(row.values().data(CalendarContract.Events.DTEND, Long::parseLong), start).value() - start) / 1000;
        // The seconds are split into whole days and the rest, with sign 1. For example, DTSTART 0
        // and DTEND 90000000 give 90000 s, which is 1 day plus 3600 seconds.
        return new Duration(1, (int) (seconds / 86400), (int) (seconds % 86400));
    }


    @Override
    public Optional<String> recurrenceRule()
    {
        return row.values().data(CalendarContract.Events.RRULE, s -> s);
    }


    private boolean allDay()
    {
        // Only the exact string "1" counts as all-day; a missing value falls back to "0".
        return "1".equals(new Backed<>(row.values().data(CalendarContract.Events.ALL_DAY, s -> s), "0").value());
    }


    @Override
    public Id<InstantData> id()
    {
        return ID;
    }
}
