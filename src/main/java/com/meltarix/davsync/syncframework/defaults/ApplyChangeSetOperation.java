package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.PatchException;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;


/**
 * A {@link TreeOperation} that applies a change set of a subtree: it opens the editor of the subtree the change set
 * names, applies each of the change set's operations to it and commits it with the expected version and the callback.
 *
 * @param <S>
 *         what the change set's operations are collected as on the caller's side (not used here).
 * @param <T>
 *         the type of the tree the subtree belongs to.
 */
public final class ApplyChangeSetOperation<S, T> implements TreeOperation<T>
{
    private final ChangeSet<?> changeSet;
    private final String version;
    private final OnCommitCallback<?> callback;


    public ApplyChangeSetOperation(ChangeSet<?> changeSet, String version, OnCommitCallback<?> callback)
    {
        this.changeSet = changeSet;
        this.version = version;
        this.callback = callback;
    }


    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void apply(TreeEditor<T> editor) throws PatchException, RemoteException, ProtocolError, EditorException, IOException, OutOfSyncException,
            ProtocolException, OperationApplicationException
    {
        TreeEditor subtreeEditor = editor.subtreeEditor(changeSet.id());
        TreeTransformation<?> transformation = changeSet.treeTransformation();
        while (transformation.hasNext())
        {
            ((TreeOperation) transformation.next()).apply(subtreeEditor);
        }
        subtreeEditor.commit(version, callback);
    }
}
