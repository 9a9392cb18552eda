package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

/**
 * A {@link TreeOperation} that puts every entity of the source into the edited directory. Entities the directory
 * already holds are put as well, so they take the source's values.
 */
public final class UpdateOperation<T> implements TreeOperation<T>
{
    private final Directory<T> directory;
    private final Iterable<? extends Entity<?>> source;


    /**
     * @param directory
     *         the directory being edited (the state before the update)
     * @param source
     *         the entities it is to hold afterwards
     */
    public UpdateOperation(Directory<T> directory, Iterable<? extends Entity<?>> source)
    {
        this.directory = directory;
        this.source = source;
    }


    @Override
    public void apply(TreeEditor<T> editor)
    {
        for (Entity<?> entity : source)
        {
            editor.putEntity(entity);
        }
    }
}
