// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;

import java.util.Collections;


/**
 * Matches rows whose column equals the given value, passed as an argument.
 */
public final class EqArg<T> implements Predicate<T>
{
    private final String column;
    private final Object value;


    public EqArg(String column, Object value)
    {
        this.column = column;
        this.value = value;
    }


    @Override
    public CharSequence selection()
    {
        return column + " = ?";
    }


    @Override
    public Iterable<String> arguments()
    {
        return Collections.singletonList(value.toString());
    }
}
