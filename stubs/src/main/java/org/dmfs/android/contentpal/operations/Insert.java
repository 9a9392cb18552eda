// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import android.content.ContentValues;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Inserts a new row with the given data (and the table's default values).
 */
public final class Insert<T> implements Operation<T>
{
    private final Table<T> table;
    private final RowData<T> data;


    public Insert(Table<T> table, RowData<T> data)
    {
        this.table = table;
        this.data = data;
    }


    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        ContentValues defaults = new ContentValues();
        table.addDefaults(defaults);
        return data.updatedBuilder(transactionContext, ContentProviderOperation.newInsert(table.uri()).withValues(defaults));
    }
}
