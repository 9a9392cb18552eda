// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;

import java.util.Arrays;


/**
 * Matches rows that match at least one of the given predicates.
 */
public final class AnyOf<T> implements Predicate<T>
{
    private final Predicate<T> delegate;


    @SafeVarargs
    public AnyOf(Predicate<? super T>... predicates)
    {
        this(Arrays.asList(predicates));
    }


    public AnyOf(Iterable<? extends Predicate<? super T>> predicates)
    {
        delegate = new Joined<>("or", "0", predicates);
    }


    @Override
    public CharSequence selection()
    {
        return delegate.selection();
    }


    @Override
    public Iterable<String> arguments()
    {
        return delegate.arguments();
    }
}
