package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.jems.single.Single;

/**
 * A {@link ChangeSet} whose id and transformation are computed by the given {@link Single}s each time they are
 * asked for.
 */
public abstract class DelegatingChangeSet<T> implements ChangeSet<T>
{
    private final Single<? extends Id<T>> id;
    private final Single<? extends TreeTransformation<T>> treeTransformation;


    public DelegatingChangeSet(Single<? extends Id<T>> id, Single<? extends TreeTransformation<T>> treeTransformation)
    {
        this.id = id;
        this.treeTransformation = treeTransformation;
    }


    @Override
    public final Id<T> id()
    {
        return id.value();
    }


    @Override
    public final TreeTransformation<T> treeTransformation()
    {
        return treeTransformation.value();
    }
}
