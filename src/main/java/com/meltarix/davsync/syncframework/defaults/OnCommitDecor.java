/*
 * Wraps a TreeEditor so that a hook runs on each commit. Every editing call goes straight to the
 * wrapped editor, while commit first hands the version to the procedure and only then commits. If
 * the procedure throws an EditorException, the wrapped commit is never called and the exception
 * reaches the caller. Subtree editors come from the wrapped editor undecorated, so the hook covers
 * commits of this editor only.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;


/**
 * A {@link TreeEditor} that runs the given procedure (with the version) before each commit of the editor it decorates;
 * a failing procedure stops the commit.
 */
public final class OnCommitDecor<T> implements TreeEditor<T>
{
    /**
     * Receives the version exactly as it was passed to commit, null included.
     */
    private final FragileProcedure<String, EditorException> beforeCommit;
    private final TreeEditor<T> delegate;


    public OnCommitDecor(FragileProcedure<String, EditorException> beforeCommit, TreeEditor<T> delegate)
    {
        this.beforeCommit = beforeCommit;
        this.delegate = delegate;
    }


    @Override
    public void delete()
    {
        delegate.delete();
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        delegate.deleteEntity(id);
    }


    @Override
    public void deleteEntity(HashId id)
    {
        delegate.deleteEntity(id);
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        delegate.putEntity(entity);
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        // The returned editor is not wrapped, so commits made on it skip beforeCommit.
        return delegate.subtreeEditor(id);
    }


    @Override
    public void commit(String version, OnCommitCallback<T> callback) throws EditorException, RemoteException, OperationApplicationException, IOException,
            ProtocolError, ProtocolException
    {
        // Runs before the delegate's commit so that a check can stop the commit by throwing. In
        // that case the callback never reaches the delegate.
        beforeCommit.process(version);
        delegate.commit(version, callback);
    }
}
