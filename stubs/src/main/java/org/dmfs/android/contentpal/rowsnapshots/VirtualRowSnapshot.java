// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.rowsnapshots;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;


/**
 * A row that does not exist yet: its first {@code Put} inserts it, and operations later in the same batch refer to it by
 * back reference.
 */
public final class VirtualRowSnapshot<T> implements RowSnapshot<T>
{
    private final Table<T> table;


    public VirtualRowSnapshot(Table<T> table)
    {
        this.table = table;
    }


    @Override
    public RowDataSnapshot<T> values()
    {
        return new RowDataSnapshot<T>()
        {
            @Override
            public <V> Optional<V> data(String key, Function<? super String, ? extends V> converter)
            {
                return Absent.absent();
            }


            @Override
            public Optional<byte[]> byteData(String key)
            {
                return Absent.absent();
            }
        };
    }


    /**
     * The first put inserts the row; a later one updates it: by its id once its batch is committed, else by a back
     * reference to its insert.
     */
    @Override
    public ContentProviderOperation.Builder putOperationBuilder(TransactionContext transactionContext)
    {
        Long id = transactionContext.rowId(this);
        if (id != null)
        {
            return ContentProviderOperation.newUpdate(ContentUris.withAppendedId(table.uri(), id));
        }
        Integer inserted = transactionContext.backReference(this);
        if (inserted != null)
        {
            return ContentProviderOperation.newUpdate(table.uri()).withSelection("_id = ?", new String[] { "" }).withSelectionBackReference(0, inserted);
        }
        transactionContext.inserted(this);
        ContentValues defaults = new ContentValues();
        table.addDefaults(defaults);
        return ContentProviderOperation.newInsert(table.uri()).withValues(defaults);
    }


    @Override
    public ContentProviderOperation.Builder deleteOperationBuilder(TransactionContext transactionContext)
    {
        Long id = transactionContext.rowId(this);
        if (id != null)
        {
            return ContentProviderOperation.newDelete(ContentUris.withAppendedId(table.uri(), id));
        }
        Integer inserted = transactionContext.backReference(this);
        if (inserted != null)
        {
            return ContentProviderOperation.newDelete(table.uri()).withSelection("_id = ?", new String[] { "" }).withSelectionBackReference(0, inserted);
        }
        throw new UnsupportedOperationException("A row that was never inserted can't be deleted");
    }


    @Override
    public ContentProviderOperation.Builder referringBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder, String column)
    {
        Long id = transactionContext.rowId(this);
        if (id != null)
        {
            return builder.withValue(column, id);
        }
        Integer index = transactionContext.backReference(this);
        if (index == null)
        {
            throw new IllegalStateException("Referring to a new row before its insert");
        }
        return builder.withValueBackReference(column, index);
    }
}
