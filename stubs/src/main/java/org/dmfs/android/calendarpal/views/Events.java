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
 * The events of the calendar provider, read through the given client.
 */
public final class Events implements View<CalendarContract.Events>
{
    private final View<CalendarContract.Events> delegate;


    public Events(ContentProviderClient client)
    {
        this.delegate = new org.dmfs.android.calendarpal.tables.Events().view(client);
    }


    @Override
    public Cursor rows(Projection<? super CalendarContract.Events> projection, Predicate<? super CalendarContract.Events> predicate, String sortOrder) throws RemoteException
    {
        return delegate.rows(projection, predicate, sortOrder);
    }


    @Override
    public Table<CalendarContract.Events> table()
    {
        return delegate.table();
    }
}
