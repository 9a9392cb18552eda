// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Deletes one row.
 */
public final class Delete<T> implements Operation<T>
{
    private final RowSnapshot<T> rowSnapshot;


    public Delete(RowSnapshot<T> rowSnapshot)
    {
        this.rowSnapshot = rowSnapshot;
    }


    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return rowSnapshot.deleteOperationBuilder(transactionContext);
    }
}
