// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.views;

import android.database.Cursor;
import android.os.RemoteException;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;


/**
 * A {@link View} whose rows come in the given sort order (an SQL ORDER BY clause), whatever order a query asks for.
 */
public final class Sorted<T> implements View<T>
{
    private final String sortOrder;
    private final View<T> delegate;


    public Sorted(String sortOrder, View<T> delegate)
    {
        this.sortOrder = sortOrder;
        this.delegate = delegate;
    }


    @Override
    public Cursor rows(Projection<? super T> projection, Predicate<? super T> predicate, String ignoredSortOrder) throws RemoteException
    {
        return delegate.rows(projection, predicate, sortOrder);
    }


    @Override
    public Table<T> table()
    {
        return delegate.table();
    }
}
