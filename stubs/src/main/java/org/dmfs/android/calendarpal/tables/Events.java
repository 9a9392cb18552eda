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
 * The events table of the calendar provider.
 */
public final class Events implements Table<CalendarContract.Events>
{
    @Override
    public Uri uri()
    {
        return CalendarContract.Events.CONTENT_URI;
    }


    @Override
    public Predicate<? super CalendarContract.Events> scoped(Predicate<? super CalendarContract.Events> predicate)
    {
        return predicate;
    }


    @Override
    public void addDefaults(ContentValues values)
    {
    }


    @Override
    public View<CalendarContract.Events> view(ContentProviderClient client)
    {
        return new BaseView<>(client, this);
    }
}
