// Stand-in for org.dmfs.android:calendarpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.calendarpal.calendars;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * The id of a calendar on the server (_SYNC_ID).
 */
public final class Sourced implements RowData<CalendarContract.Calendars>
{
    private final CharSequence syncId;

    public Sourced(CharSequence syncId)
    {
        this.syncId = syncId;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(CalendarContract.Calendars._SYNC_ID, syncId.toString());
    }
}
