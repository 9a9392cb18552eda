// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.projections;

import org.dmfs.android.contentpal.Projection;


/**
 * Reads the given columns.
 */
public final class MultiProjection<T> implements Projection<T>
{
    private final String[] columns;


    public MultiProjection(String... columns)
    {
        this.columns = columns.clone();
    }


    @Override
    public String[] toArray()
    {
        return columns.clone();
    }
}
