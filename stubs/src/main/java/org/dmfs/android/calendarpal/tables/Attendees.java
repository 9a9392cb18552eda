// Stand-in for org.dmfs.android:calendarpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.calendarpal.tables;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.views.BaseView;


/**
 * The attendees table of the calendar provider.
 */
public final class Attendees implements Table<CalendarContract.Attendees>
{
    @Override
    public Uri uri()
    {
        return CalendarContract.Attendees.CONTENT_URI;
    }


    @Override
    public Predicate<? super CalendarContract.Attendees> scoped(Predicate<? super CalendarContract.Attendees> predicate)
    {
        return predicate;
    }


    @Override
    public void addDefaults(ContentValues values)
    {
    }


    @Override
    public View<CalendarContract.Attendees> view(ContentProviderClient client)
    {
        return new BaseView<>(client, this);
    }
}
