// Stand-in for org.dmfs.android:calendarpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.calendarpal.calendars;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * The name of a calendar, also the name it is shown with.
 */
public final class Named implements RowData<CalendarContract.Calendars>
{
    private final CharSequence name;

    public Named(CharSequence name)
    {
        this.name = name;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(CalendarContract.Calendars.NAME, name.toString()).withValue(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name.toString());
    }
}
