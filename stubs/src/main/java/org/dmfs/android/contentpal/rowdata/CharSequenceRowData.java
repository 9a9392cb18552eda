// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Writes a text value (or null) into a column.
 */
public final class CharSequenceRowData<T> implements RowData<T>
{
    private final String column;
    private final CharSequence value;


    public CharSequenceRowData(String column, CharSequence value)
    {
        this.column = column;
        this.value = value;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(column, value == null ? null : value.toString());
    }
}
