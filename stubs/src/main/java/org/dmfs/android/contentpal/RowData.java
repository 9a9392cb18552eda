// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal;

import android.content.ContentProviderOperation;


/**
 * Values to write into a row.
 */
public interface RowData<T>
{
    ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder);
}
