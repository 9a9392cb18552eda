// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * An {@link Operation} that also writes the given {@link RowData}.
 */
public final class Populated<T> implements Operation<T>
{
    private final RowData<T> data;
    private final Operation<T> delegate;


    public Populated(RowData<T> data, Operation<T> delegate)
    {
        this.data = data;
        this.delegate = delegate;
    }


    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return data.updatedBuilder(transactionContext, delegate.contentOperationBuilder(transactionContext));
    }
}
