// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal;

/**
 * A selection with its arguments.
 */
public interface Predicate<T>
{
    CharSequence selection();

    Iterable<String> arguments();
}
