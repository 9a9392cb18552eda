// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.views;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.os.RemoteException;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.predicates.Selections;


/**
 * A {@link View} of a table through a {@link ContentProviderClient}.
 */
public final class BaseView<T> implements View<T>
{
    private final ContentProviderClient client;
    private final Table<T> table;


    public BaseView(ContentProviderClient client, Table<T> table)
    {
        this.client = client;
        this.table = table;
    }


    @Override
    public Cursor rows(Projection<? super T> projection, Predicate<? super T> predicate, String sortOrder) throws RemoteException
    {
        return client.query(table.uri(), projection.toArray(), predicate.selection().toString(), Selections.arguments(predicate), sortOrder);
    }


    @Override
    public Table<T> table()
    {
        return table;
    }
}
