// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;

import java.util.Collections;


/**
 * Matches rows whose column is not null.
 */
public final class NotNull<T> implements Predicate<T>
{
    private final String column;


    public NotNull(String column)
    {
        this.column = column;
    }


    @Override
    public CharSequence selection()
    {
        return column + " is not null";
    }


    @Override
    public Iterable<String> arguments()
    {
        return Collections.emptyList();
    }
}
