// Stand-in for org.dmfs.android:calendarpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.calendarpal.views;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.views.BaseView;
import org.dmfs.jems.single.combined.Backed;


/**
 * The events of one calendar. A calendar row that is not stored yet has no events.
 */
public final class CalendarScoped implements View<CalendarContract.Events>
{
    private final RowSnapshot<CalendarContract.Calendars> calendarRow;
    private final View<CalendarContract.Events> delegate;


    public CalendarScoped(RowSnapshot<CalendarContract.Calendars> calendarRow, View<CalendarContract.Events> delegate)
    {
        this.calendarRow = calendarRow;
        this.delegate = delegate;
    }


    @Override
    public Cursor rows(Projection<? super CalendarContract.Events> projection, Predicate<? super CalendarContract.Events> predicate, String sortOrder) throws RemoteException
    {
        return delegate.rows(projection, table().scoped(predicate), sortOrder);
    }


    @Override
    public Table<CalendarContract.Events> table()
    {
        Table<CalendarContract.Events> table = delegate.table();
        String calendarId = new Backed<>(calendarRow.values().data(CalendarContract.Calendars._ID, s -> s), "-1").value();
        return new Table<CalendarContract.Events>()
        {
            @Override
            public Uri uri()
            {
                return table.uri();
            }


            @Override
            public Predicate<? super CalendarContract.Events> scoped(Predicate<? super CalendarContract.Events> predicate)
            {
                return table.scoped(new AllOf<CalendarContract.Events>(new EqArg<>(CalendarContract.Events.CALENDAR_ID, calendarId), predicate));
            }


            @Override
            public void addDefaults(ContentValues values)
            {
                table.addDefaults(values);
                values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            }


            @Override
            public View<CalendarContract.Events> view(ContentProviderClient client)
            {
                return new BaseView<>(client, this);
            }
        };
    }
}
