// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;

import java.util.Collections;


/**
 * Matches rows whose column is null.
 */
public final class IsNull<T> implements Predicate<T>
{
    private final String column;


    public IsNull(String column)
    {
        this.column = column;
    }


    @Override
    public CharSequence selection()
    {
        return column + " is null";
    }


    @Override
    public Iterable<String> arguments()
    {
        return Collections.emptyList();
    }
}
