/*
 * Sets HAS_ALARM in an event row update: 1 when the reminder row iterable yields at least one row,
 * 0 otherwise.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Writes into an event row whether it has reminder rows (HAS_ALARM).
 */
public final class ReminderStateRowData implements RowData<CalendarContract.Events>
{
    private final Iterable<RowSnapshot<CalendarContract.Reminders>> reminderRows;


    public ReminderStateRowData(Iterable<RowSnapshot<CalendarContract.Reminders>> reminderRows)
    {
        this.reminderRows = reminderRows;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        // Only the first element is asked for, and only when the builder is updated, so the flag
        // reflects the rows at that moment, not when this object was made.
        return builder.withValue(CalendarContract.Events.HAS_ALARM, reminderRows.iterator().hasNext() ? 1 : 0);
    }
}
