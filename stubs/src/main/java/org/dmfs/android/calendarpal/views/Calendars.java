// Stand-in for org.dmfs.android:calendarpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.calendarpal.views;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.os.RemoteException;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;


/**
 * The calendars of the calendar provider, read through the given client.
 */
public final class Calendars implements View<CalendarContract.Calendars>
{
    private final View<CalendarContract.Calendars> delegate;


    public Calendars(ContentProviderClient client)
    {
        this.delegate = new org.dmfs.android.calendarpal.tables.Calendars().view(client);
    }


    @Override
    public Cursor rows(Projection<? super CalendarContract.Calendars> projection, Predicate<? super CalendarContract.Calendars> predicate, String sortOrder) throws RemoteException
    {
        return delegate.rows(projection, predicate, sortOrder);
    }


    @Override
    public Table<CalendarContract.Calendars> table()
    {
        return delegate.table();
    }
}
