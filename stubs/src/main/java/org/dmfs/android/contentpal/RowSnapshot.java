// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal;

import android.content.ContentProviderOperation;


/**
 * A row of a table: either one that was read (it has an id) or a new one that the batch holding its first
 * {@code Put} inserts.
 */
public interface RowSnapshot<T>
{
    RowDataSnapshot<T> values();

    /**
     * A builder that writes into this row: an update of the existing row, or the insert of the new one.
     */
    ContentProviderOperation.Builder putOperationBuilder(TransactionContext transactionContext);

    /**
     * A builder that deletes this row.
     */
    ContentProviderOperation.Builder deleteOperationBuilder(TransactionContext transactionContext);

    /**
     * Lets the given builder write a reference to this row (its id, or a back reference to its insert) into the column.
     */
    ContentProviderOperation.Builder referringBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder, String column);
}
