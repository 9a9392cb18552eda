/*
 * Sets an event row's HAS_ATTENDEE_DATA to 1 when the given attendee rows hold at least one row,
 * and to 0 otherwise.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Writes into an event row whether it has attendee rows (HAS_ATTENDEE_DATA).
 */
public final class AttendeeStateRowData implements RowData<CalendarContract.Events>
{
    private final Iterable<RowSnapshot<CalendarContract.Attendees>> attendeeRows;


    public AttendeeStateRowData(Iterable<RowSnapshot<CalendarContract.Attendees>> attendeeRows)
    {
        this.attendeeRows = attendeeRows;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        // The iterable is only asked for an iterator here, when the builder is updated, not at
        // construction. Only the first element is checked, and a single row is enough to give 1.
        return builder.withValue(CalendarContract.Events.HAS_ATTENDEE_DATA, attendeeRows.iterator().hasNext() ? 1 : 0);
    }
}
