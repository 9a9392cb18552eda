// Stand-in for org.dmfs.android:calendarpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.calendarpal.calendars;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * The color of a calendar.
 */
public final class Colored implements RowData<CalendarContract.Calendars>
{
    private final int color;

    public Colored(int color)
    {
        this.color = color;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(CalendarContract.Calendars.CALENDAR_COLOR, color);
    }
}
