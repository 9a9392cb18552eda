// Stand-in for org.dmfs.android:calendarpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.calendarpal.calendars;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Marks a calendar as one whose events are shown.
 */
public final class Visible implements RowData<CalendarContract.Calendars>
{


    public Visible()
    {

    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(CalendarContract.Calendars.VISIBLE, 1);
    }
}
