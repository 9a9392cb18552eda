package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

/**
 * A {@link TreeOperation} that deletes the entities with the given ids. The ids are read when the operation is
 * applied.
 */
public final class DeleteEntityOperation<T> implements TreeOperation<T>
{
    private final Iterable<? extends Id<?>> ids;


    public DeleteEntityOperation(Iterable<? extends Id<?>> ids)
    {
        this.ids = ids;
    }


    @Override
    public void apply(TreeEditor<T> editor)
    {
        // copied first, as deleting may change what a lazy iterable yields
        java.util.List<Id<?>> toDelete = new java.util.ArrayList<>();
        for (Id<?> id : ids)
        {
            toDelete.add(id);
        }
        for (Id<?> id : toDelete)
        {
            editor.deleteEntity(id);
        }
    }
}
