// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.projections;

import org.dmfs.android.contentpal.Projection;


/**
 * Reads only the row id.
 */
public final class IdProjection<T> implements Projection<T>
{
    @Override
    public String[] toArray()
    {
        return new String[] { "_id" };
    }
}
