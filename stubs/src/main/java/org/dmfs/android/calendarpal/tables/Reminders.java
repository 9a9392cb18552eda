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
 * The reminders table of the calendar provider.
 */
public final class Reminders implements Table<CalendarContract.Reminders>
{
    @Override
    public Uri uri()
    {
        return CalendarContract.Reminders.CONTENT_URI;
    }


    @Override
    public Predicate<? super CalendarContract.Reminders> scoped(Predicate<? super CalendarContract.Reminders> predicate)
    {
        return predicate;
    }


    @Override
    public void addDefaults(ContentValues values)
    {
    }


    @Override
    public View<CalendarContract.Reminders> view(ContentProviderClient client)
    {
        return new BaseView<>(client, this);
    }
}
