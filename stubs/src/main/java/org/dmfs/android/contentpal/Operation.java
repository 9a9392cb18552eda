// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal;

import android.content.ContentProviderOperation;


/**
 * One operation on a row or rows of a table.
 */
public interface Operation<T>
{
    ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext);
}
