// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;

import java.util.ArrayList;
import java.util.List;


/**
 * Helpers to hand a predicate to the provider.
 */
public final class Selections
{
    private Selections()
    {
    }


    public static String[] arguments(Predicate<?> predicate)
    {
        List<String> args = new ArrayList<>();
        for (String arg : predicate.arguments())
        {
            args.add(arg);
        }
        return args.toArray(new String[0]);
    }
}
