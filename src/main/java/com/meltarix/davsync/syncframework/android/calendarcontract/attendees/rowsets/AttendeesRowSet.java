/*
 * Lists the attendee rows of one event row by querying the provider's attendees for the event's
 * _ID. A new query is built each time iterator() is called, through the sync decorator. Its
 * projection holds the row ids, EVENT_ID and the email, name and status columns that
 * AttendeeRowData reads.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;

import java.util.Collections;
import java.util.Iterator;

import org.dmfs.android.calendarpal.tables.Attendees;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.jems.optional.Optional;


/**
 * The attendee rows of an event row. An event row that is not stored yet has none.
 */
public final class AttendeesRowSet implements RowSet<CalendarContract.Attendees>
{
    private final SyncDecorator syncDecorator;
    private final RowSnapshot<CalendarContract.Events> eventRow;


    public AttendeesRowSet(SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> eventRow)
    {
        this.syncDecorator = syncDecorator;
        this.eventRow = eventRow;
    }


    @Override
    public Iterator<RowSnapshot<CalendarContract.Attendees>> iterator()
    {
        // Without an _ID in the event snapshot there is no EVENT_ID to match. The set is then
        // empty rather than queried with a missing id.
        Optional<String> eventId = eventRow.values().data(CalendarContract.Events._ID, s -> s);
        if (!eventId.isPresent())
        {
            return Collections.emptyIterator();
        }
        // Attendees are matched by EVENT_ID equal to the event's _ID in string form. The view is
        // obtained through the sync decorator.
        return new QueryRowSet<>(syncDecorator.synced(client -> new Attendees().view(client)),
                new MultiProjection<>(CalendarContract.Attendees._ID, CalendarContract.Attendees.EVENT_ID, CalendarContract.Attendees.ATTENDEE_EMAIL, CalendarContract.Attendees.ATTENDEE_NAME,
                        CalendarContract.Attendees.ATTENDEE_STATUS),
                new EqArg<>(CalendarContract.Attendees.EVENT_ID, eventId.value())).iterator();
    }
}
