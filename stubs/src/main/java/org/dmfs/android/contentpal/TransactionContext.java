// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal;

import android.content.ContentProviderResult;
import android.content.ContentUris;

import java.util.HashMap;
import java.util.Map;


/**
 * Tracks, during the build of one batch, which operation inserts which not yet existing row, so later operations can
 * refer to it by back reference.
 */
public final class TransactionContext
{
    private final Map<Object, Integer> insertedRows = new HashMap<>();
    private final Map<Object, Long> rowIds = new HashMap<>();
    private int currentIndex;


    public void setCurrentIndex(int index)
    {
        currentIndex = index;
    }


    /**
     * Records that the operation being built inserts the given row.
     */
    public void inserted(Object row)
    {
        insertedRows.put(row, currentIndex);
    }


    /**
     * The index of the operation that inserted the given row in this batch, or {@code null}.
     */
    public Integer backReference(Object row)
    {
        return insertedRows.get(row);
    }


    /**
     * The id a row inserted by an earlier batch of this context got, or {@code null}.
     */
    public Long rowId(Object row)
    {
        return rowIds.get(row);
    }


    /**
     * Takes the ids of the rows this batch inserted from the batch's results and starts the next batch.
     */
    public void committed(ContentProviderResult[] results)
    {
        for (Map.Entry<Object, Integer> inserted : insertedRows.entrySet())
        {
            ContentProviderResult result = results[inserted.getValue()];
            if (result.uri != null)
            {
                rowIds.put(inserted.getKey(), ContentUris.parseId(result.uri));
            }
        }
        insertedRows.clear();
    }
}
