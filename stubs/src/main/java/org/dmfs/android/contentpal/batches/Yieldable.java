// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.batches;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.TransactionContext;

import java.util.Iterator;


/**
 * A batch whose first operation allows the provider to yield the transaction before it.
 */
public final class Yieldable<T> implements Iterable<Operation<?>>
{
    private final Iterable<? extends Operation<?>> batch;


    public Yieldable(Iterable<? extends Operation<?>> batch)
    {
        this.batch = batch;
    }


    @Override
    public Iterator<Operation<?>> iterator()
    {
        Iterator<? extends Operation<?>> delegate = batch.iterator();
        return new Iterator<Operation<?>>()
        {
            private boolean first = true;


            @Override
            public boolean hasNext()
            {
                return delegate.hasNext();
            }


            @Override
            public Operation<?> next()
            {
                Operation<?> next = delegate.next();
                if (!first)
                {
                    return next;
                }
                first = false;
                return new Operation<Object>()
                {
                    @Override
                    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
                    {
                        return next.contentOperationBuilder(transactionContext).withYieldAllowed(true);
                    }
                };
            }
        };
    }
}
