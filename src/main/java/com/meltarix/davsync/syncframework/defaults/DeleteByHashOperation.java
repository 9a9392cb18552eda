package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link TreeOperation} that deletes the entities whose ids have the given hashes (the ones a side stored at the last
 * sync and no longer has).
 */
public final class DeleteByHashOperation<T> implements TreeOperation<T>
{
    private final Iterable<HashId> hashIds;


    public DeleteByHashOperation(Iterable<HashId> hashIds)
    {
        this.hashIds = hashIds;
    }


    @Override
    public void apply(TreeEditor<T> editor)
    {
        List<HashId> toDelete = new ArrayList<>();
        for (HashId hashId : hashIds)
        {
            toDelete.add(hashId);
        }
        for (HashId hashId : toDelete)
        {
            editor.deleteEntity(hashId);
        }
    }
}
