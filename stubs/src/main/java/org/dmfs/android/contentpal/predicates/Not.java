// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;


/**
 * Negates a predicate.
 */
public final class Not<T> implements Predicate<T>
{
    private final Predicate<? super T> predicate;


    public Not(Predicate<? super T> predicate)
    {
        this.predicate = predicate;
    }


    @Override
    public CharSequence selection()
    {
        return "not (" + predicate.selection() + ")";
    }


    @Override
    public Iterable<String> arguments()
    {
        return predicate.arguments();
    }
}
