// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Writes data into a row: updates it if it exists, inserts it if it is new.
 */
public final class Put<T> implements Operation<T>
{
    private final RowSnapshot<T> rowSnapshot;
    private final RowData<T> data;


    /**
     * A put that writes nothing more than the row itself: an insert of a new row with the defaults of its table.
     */
    public Put(RowSnapshot<T> rowSnapshot)
    {
        this(rowSnapshot, (transactionContext, builder) -> builder);
    }


    public Put(RowSnapshot<T> rowSnapshot, RowData<T> data)
    {
        this.rowSnapshot = rowSnapshot;
        this.data = data;
    }


    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return data.updatedBuilder(transactionContext, rowSnapshot.putOperationBuilder(transactionContext));
    }
}
