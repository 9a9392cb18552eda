// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal;

/**
 * The columns to read.
 */
public interface Projection<T>
{
    String[] toArray();
}
