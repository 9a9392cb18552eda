// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal;

import android.database.Cursor;
import android.os.RemoteException;


/**
 * A readable view of a {@link Table} through one client.
 */
public interface View<T>
{
    /**
     * The rows matching the predicate, with the columns of the projection, in the given sort order (may be {@code null}).
     */
    Cursor rows(Projection<? super T> projection, Predicate<? super T> predicate, String sortOrder) throws RemoteException;

    /**
     * The table of this view.
     */
    Table<T> table();
}
