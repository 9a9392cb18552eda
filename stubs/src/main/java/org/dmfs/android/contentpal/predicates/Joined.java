// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;

import java.util.ArrayList;
import java.util.List;


/**
 * Predicates joined with an operator; an empty list yields the given neutral selection.
 */
final class Joined<T> implements Predicate<T>
{
    private final String operator;
    private final String neutral;
    private final Iterable<? extends Predicate<? super T>> predicates;


    Joined(String operator, String neutral, Iterable<? extends Predicate<? super T>> predicates)
    {
        this.operator = operator;
        this.neutral = neutral;
        this.predicates = predicates;
    }


    @Override
    public CharSequence selection()
    {
        StringBuilder result = new StringBuilder();
        for (Predicate<? super T> predicate : predicates)
        {
            if (result.length() > 0)
            {
                result.append(' ').append(operator).append(' ');
            }
            result.append('(').append(predicate.selection()).append(')');
        }
        return result.length() == 0 ? neutral : result;
    }


    @Override
    public Iterable<String> arguments()
    {
        List<String> args = new ArrayList<>();
        for (Predicate<? super T> predicate : predicates)
        {
            for (String arg : predicate.arguments())
            {
                args.add(arg);
            }
        }
        return args;
    }
}
