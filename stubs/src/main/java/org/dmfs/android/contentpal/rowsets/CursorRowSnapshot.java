// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.rowsets;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;

import java.util.HashMap;
import java.util.Map;


/**
 * The snapshot of an existing row, read from the current position of a cursor.
 */
final class CursorRowSnapshot<T> implements RowSnapshot<T>
{
    private final Uri tableUri;
    private final long id;
    private final Map<String, String> strings = new HashMap<>();
    private final Map<String, byte[]> blobs = new HashMap<>();


    CursorRowSnapshot(Uri tableUri, Cursor cursor)
    {
        this.tableUri = tableUri;
        this.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        for (int i = 0; i < cursor.getColumnCount(); ++i)
        {
            if (cursor.getType(i) == Cursor.FIELD_TYPE_BLOB)
            {
                blobs.put(cursor.getColumnName(i), cursor.getBlob(i));
            }
            else if (!cursor.isNull(i))
            {
                strings.put(cursor.getColumnName(i), cursor.getString(i));
            }
        }
    }


    @Override
    public RowDataSnapshot<T> values()
    {
        return new RowDataSnapshot<T>()
        {
            @Override
            public <V> Optional<V> data(String key, Function<? super String, ? extends V> converter)
            {
                String value = "_id".equals(key) ? String.valueOf(id) : strings.get(key);
                return value == null ? Absent.absent() : new Present<>(converter.value(value));
            }


            @Override
            public Optional<byte[]> byteData(String key)
            {
                byte[] value = blobs.get(key);
                return value == null ? Absent.absent() : new Present<>(value);
            }
        };
    }


    @Override
    public ContentProviderOperation.Builder putOperationBuilder(TransactionContext transactionContext)
    {
        return ContentProviderOperation.newUpdate(ContentUris.withAppendedId(tableUri, id));
    }


    @Override
    public ContentProviderOperation.Builder deleteOperationBuilder(TransactionContext transactionContext)
    {
        return ContentProviderOperation.newDelete(ContentUris.withAppendedId(tableUri, id));
    }


    @Override
    public ContentProviderOperation.Builder referringBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder, String column)
    {
        return builder.withValue(column, id);
    }


    @Override
    public boolean equals(Object o)
    {
        return o instanceof CursorRowSnapshot && ((CursorRowSnapshot<?>) o).id == id && ((CursorRowSnapshot<?>) o).tableUri.equals(tableUri);
    }


    @Override
    public int hashCode()
    {
        return Long.hashCode(id) * 31 + tableUri.hashCode();
    }
}
