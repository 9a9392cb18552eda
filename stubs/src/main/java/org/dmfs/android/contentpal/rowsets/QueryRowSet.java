// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.rowsets;

import android.database.Cursor;
import android.os.RemoteException;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


/**
 * The rows of a view matching a predicate. Each iteration queries the provider again.
 */
public final class QueryRowSet<T> implements RowSet<T>
{
    private final View<T> view;
    private final Projection<? super T> projection;
    private final Predicate<? super T> predicate;


    public QueryRowSet(View<T> view, Projection<? super T> projection, Predicate<? super T> predicate)
    {
        this.view = view;
        this.projection = projection;
        this.predicate = predicate;
    }


    @Override
    public Iterator<RowSnapshot<T>> iterator()
    {
        List<RowSnapshot<T>> rows = new ArrayList<>();
        try (Cursor cursor = view.rows(projection, view.table().scoped(predicate), null))
        {
            while (cursor != null && cursor.moveToNext())
            {
                rows.add(new CursorRowSnapshot<>(view.table().uri(), cursor));
            }
        }
        catch (RemoteException e)
        {
            throw new RuntimeException("Can't query " + view.table().uri(), e);
        }
        return rows.iterator();
    }
}
