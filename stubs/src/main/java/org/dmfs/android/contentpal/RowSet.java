// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal;

/**
 * Rows of a table.
 */
public interface RowSet<T> extends Iterable<RowSnapshot<T>>
{
}
