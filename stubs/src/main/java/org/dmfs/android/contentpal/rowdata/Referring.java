// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Writes a reference to another row (its id, or a back reference to its insert in the same batch) into a column.
 */
public final class Referring<T, R> implements RowData<T>
{
    private final String column;
    private final RowSnapshot<R> referred;


    public Referring(String column, RowSnapshot<R> referred)
    {
        this.column = column;
        this.referred = referred;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return referred.referringBuilder(transactionContext, builder, column);
    }
}
