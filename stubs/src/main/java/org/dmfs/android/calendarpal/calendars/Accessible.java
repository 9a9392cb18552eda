// Stand-in for org.dmfs.android:calendarpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.calendarpal.calendars;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * The access level of the user to a calendar (CAL_ACCESS_*).
 */
public final class Accessible implements RowData<CalendarContract.Calendars>
{
    private final int accessLevel;

    public Accessible(int accessLevel)
    {
        this.accessLevel = accessLevel;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, accessLevel);
    }
}
