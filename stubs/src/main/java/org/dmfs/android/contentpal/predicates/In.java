// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.predicates;

import java.util.ArrayList;
import java.util.List;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.RowSnapshot;


/**
 * Matches rows whose column holds one of the given values. A value that is a {@link RowSnapshot} stands for that row's
 * id. No values match no row.
 */
public final class In<T> implements Predicate<T>
{
    private final String column;
    private final Iterable<?> values;


    public In(String column, Iterable<?> values)
    {
        this.column = column;
        this.values = values;
    }


    @Override
    public CharSequence selection()
    {
        StringBuilder selection = new StringBuilder(column).append(" in (");
        int count = 0;
        for (String ignored : arguments())
        {
            selection.append(count++ == 0 ? "?" : ", ?");
        }
        return count == 0 ? "0" : selection.append(")");
    }


    @Override
    public Iterable<String> arguments()
    {
        List<String> arguments = new ArrayList<>();
        for (Object value : values)
        {
            arguments.add(value instanceof RowSnapshot
                    ? ((RowSnapshot<?>) value).values().data("_id", s -> s).value()
                    : String.valueOf(value));
        }
        return arguments;
    }
}
