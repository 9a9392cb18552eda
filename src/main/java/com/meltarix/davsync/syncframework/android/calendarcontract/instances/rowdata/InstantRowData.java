/*
 * Writes an InstantData's start, zone, all-day flag, rule, and either DURATION or DTEND into an
 * event row's builder. It clears whichever of the two end columns is not used.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.rfc5545.DateTime;


/**
 * Writes the {@link InstantData}: DTSTART, EVENT_TIMEZONE (UTC for a date or a floating time), ALL_DAY and RRULE; a
 * recurring master gets a DURATION (as the provider asks), any other row a DTEND.
 */
public final class InstantRowData implements RowData<CalendarContract.Events>
{
    private final InstantData data;


    public InstantRowData(InstantData data)
    {
        this.data = data;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        DateTime start = data.dtStart();
        boolean allDay = start.isAllDay();
        // DTSTART holds the start's millis. An all-day date or a floating time is stored with the
        // zone "UTC", since neither has a zone of its own.
        builder.withValue(CalendarContract.Events.DTSTART, start.getTimestamp())
                .withValue(CalendarContract.Events.EVENT_TIMEZONE, allDay || start.isFloating() ? "UTC" : start.getTimeZone().getID())
                .withValue(CalendarContract.Events.ALL_DAY, allDay ? 1 : 0)
                .withValue(CalendarContract.Events.RRULE, new Backed<>(data.recurrenceRule(), (String) null).value());
        if (data.recurrenceRule().isPresent())
        {
            // A recurring row gets the duration's text form, and DTEND is nulled so the row has
            // only one end column.
            return builder.withValue(CalendarContract.Events.DURATION, data.duration().toString()).withValue(CalendarContract.Events.DTEND, null);
        }
        // A single row gets start plus duration in millis. For example, start 1000 with a one-hour
        // duration gives DTEND 3601000.
        return builder.withValue(CalendarContract.Events.DTEND, start.getTimestamp() + data.duration().toMillis())
                .withValue(CalendarContract.Events.DURATION, null);
    }
}
