/*
 * Deletes a whole child directory of the edited directory and commits that deletion at once,
 * through the child's own editor rather than the parent's. It gets a subtree editor for the id,
 * marks it deleted, then commits it with a null version and the given callback. The parent editor
 * itself is not committed.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;


/**
 * A {@link TreeOperation} that deletes the subdirectory with the given id and commits the deletion (without an
 * expected version) with the given callback.
 */
public final class DeleteSubDirectoryOperation<T> implements TreeOperation<T>
{
    private final Id<?> id;
    private final OnCommitCallback<?> callback;


    public DeleteSubDirectoryOperation(Id<?> id, OnCommitCallback<?> callback)
    {
        this.id = id;
        this.callback = callback;
    }


    /**
     * Raw types let a callback of unknown type parameter reach the subtree editor's commit, whose
     * callback type is tied to that editor's type.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void apply(TreeEditor<T> editor) throws EditorException, RemoteException, OperationApplicationException, IOException, ProtocolError,
            ProtocolException
    {
        TreeEditor subtreeEditor = editor.subtreeEditor(id);
        // Delete comes before commit so that the commit includes the deletion.
        subtreeEditor.delete();
        subtreeEditor.commit(null, callback);
    }
}
