package com.meltarix.davsync.syncframework.defaults;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.iterables.decorators.DelegatingIterable;

/**
 * A batch of operations before which the provider may yield its transaction, so long syncs don't block other apps.
 * Its operations are always applied in one transaction.
 */
public final class Yieldable<T> extends DelegatingIterable<Operation<T>>
{
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public Yieldable(Iterable<? extends Operation> batch)
    {
        super((Iterable<Operation<T>>) (Iterable<?>) new org.dmfs.android.contentpal.batches.Yieldable((Iterable<? extends Operation<?>>) (Iterable<?>) batch));
    }
}
