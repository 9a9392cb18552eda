// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.predicates.Selections;


/**
 * Deletes all rows of a table that match a predicate.
 */
public final class BulkDelete<T> implements Operation<T>
{
    private final Table<T> table;
    private final Predicate<? super T> predicate;


    public BulkDelete(Table<T> table, Predicate<? super T> predicate)
    {
        this.table = table;
        this.predicate = predicate;
    }


    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        Predicate<? super T> scoped = table.scoped(predicate);
        return ContentProviderOperation.newDelete(table.uri())
                .withSelection(scoped.selection().toString(), Selections.arguments(scoped));
    }
}
