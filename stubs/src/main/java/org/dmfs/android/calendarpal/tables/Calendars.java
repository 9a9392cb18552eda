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
 * The calendars table of the calendar provider.
 */
public final class Calendars implements Table<CalendarContract.Calendars>
{
    @Override
    public Uri uri()
    {
        return CalendarContract.Calendars.CONTENT_URI;
    }


    @Override
    public Predicate<? super CalendarContract.Calendars> scoped(Predicate<? super CalendarContract.Calendars> predicate)
    {
        return predicate;
    }


    @Override
    public void addDefaults(ContentValues values)
    {
    }


    @Override
    public View<CalendarContract.Calendars> view(ContentProviderClient client)
    {
        return new BaseView<>(client, this);
    }
}
