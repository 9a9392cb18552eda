/*
 * Lists the reminder rows of one event row by querying the synced reminders table for rows whose
 * EVENT_ID equals the event's _ID. A new query runs on each iteration and reads only the _ID,
 * EVENT_ID, MINUTES and METHOD columns.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;

import java.util.Collections;
import java.util.Iterator;

import org.dmfs.android.calendarpal.tables.Reminders;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.jems.optional.Optional;


/**
 * The reminder rows of an event row. An event row that is not stored yet has none.
 */
public final class ReminderRowSet implements RowSet<CalendarContract.Reminders>
{
    private final SyncDecorator syncDecorator;
    private final RowSnapshot<CalendarContract.Events> eventRow;


    public ReminderRowSet(SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> eventRow)
    {
        this.syncDecorator = syncDecorator;
        this.eventRow = eventRow;
    }


    @Override
    public Iterator<RowSnapshot<CalendarContract.Reminders>> iterator()
    {
        // The _ID is read as a plain string, with no parsing, so it can be used directly as the
        // query argument.
        Optional<String> eventId = eventRow.values().data(CalendarContract.Events._ID, s -> s);
        // An event row without an _ID value, such as one not inserted yet, yields no reminders and
        // no query is made.
        if (!eventId.isPresent())
        {
            return Collections.emptyIterator();
        }
        // The projection must keep MINUTES and METHOD, the columns ReminderAlarmData reads from
        // each row.
        return new QueryRowSet<>(syncDecorator.synced(client -> new Reminders().view(client)),
                new MultiProjection<>(CalendarContract.Reminders._ID, CalendarContract.Reminders.EVENT_ID, CalendarContract.Reminders.MINUTES,
                        CalendarContract.Reminders.METHOD),
                new EqArg<>(CalendarContract.Reminders.EVENT_ID, eventId.value())).iterator();
    }
}
