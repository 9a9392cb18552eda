// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.optional.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * The combination of several {@link RowData}; absent optional ones are left out.
 */
public final class Composite<T> implements RowData<T>
{
    private final Iterable<? extends RowData<T>> delegates;


    @SafeVarargs
    public Composite(RowData<T>... delegates)
    {
        this(Arrays.asList(delegates));
    }


    @SafeVarargs
    public Composite(Optional<? extends RowData<T>>... delegates)
    {
        this(present(delegates));
    }


    public Composite(Iterable<? extends RowData<T>> delegates)
    {
        this.delegates = delegates;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        ContentProviderOperation.Builder result = builder;
        for (RowData<T> delegate : delegates)
        {
            result = delegate.updatedBuilder(transactionContext, result);
        }
        return result;
    }


    private static <T> List<RowData<T>> present(Optional<? extends RowData<T>>[] optionals)
    {
        List<RowData<T>> result = new ArrayList<>();
        for (Optional<? extends RowData<T>> optional : optionals)
        {
            if (optional.isPresent())
            {
                result.add(optional.value());
            }
        }
        return result;
    }
}
