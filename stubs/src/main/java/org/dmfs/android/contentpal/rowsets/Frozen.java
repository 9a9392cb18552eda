// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.rowsets;

import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


/**
 * A {@link RowSet} that reads its delegate once, on first iteration, and then always returns the same rows.
 */
public final class Frozen<T> implements Iterable<T>
{
    private final Iterable<T> delegate;
    private List<T> rows;


    public Frozen(Iterable<T> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public Iterator<T> iterator()
    {
        if (rows == null)
        {
            List<T> read = new ArrayList<>();
            for (T row : delegate)
            {
                read.add(row);
            }
            rows = read;
        }
        return rows.iterator();
    }
}
