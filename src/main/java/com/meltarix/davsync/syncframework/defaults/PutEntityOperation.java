/*
 * Puts each entity of an iterable into the edited directory through the editor, in iteration
 * order. The single-entity constructor wraps one entity as a one-element iterable.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import org.dmfs.iterables.SingletonIterable;

/**
 * A {@link TreeOperation} that puts the given entities into the edited directory.
 */
public final class PutEntityOperation<T> implements TreeOperation<T>
{
    private final Iterable<? extends Entity<?>> entities;


    public PutEntityOperation(Entity<?> entity)
    {
        this(new SingletonIterable<>(entity));
    }


    public PutEntityOperation(Iterable<? extends Entity<?>> entities)
    {
        this.entities = entities;
    }


    @Override
    public void apply(TreeEditor<T> editor)
    {
        // Nothing is committed here, and an empty iterable leaves the editor untouched.
        for (Entity<?> entity : entities)
        {
            editor.putEntity(entity);
        }
    }
}
