/*
 * Wraps a TreeEditor so that every subtree editor it hands out first passes through a decoration
 * function, for instance one that adds a commit hook such as OnCommitDecor. All other calls,
 * commit included, go to the delegate unchanged. The decoration applies one level down only: the
 * decorated subtree editor supplies its own subtree editors, unless the function itself wraps them
 * again.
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
import org.dmfs.jems.function.Function;


/**
 * A {@link TreeEditor} that hands out its delegate's subtree editors decorated by the given function; everything else
 * goes to the delegate unchanged.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class SubTreeEditorDecorator<T> implements TreeEditor<T>
{
    // Takes the delegate's subtree editor and returns the editor that replaces it. Whatever it
    // returns is cast unchecked to the requested type.
    private final Function<TreeEditor<?>, ? extends TreeEditor<?>> decoration;
    // Held raw so that calls with the caller's type parameters compile against a delegate of any
    // type. The class-wide SuppressWarnings covers these unchecked calls.
    private final TreeEditor delegate;


    public SubTreeEditorDecorator(Function<TreeEditor<?>, ? extends TreeEditor<?>> decoration, TreeEditor<?> delegate)
    {
        this.decoration = decoration;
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
        // The delegate creates the subtree editor and the decoration wraps it. The cast to
        // TreeEditor<V> is not checked at runtime.
        return (TreeEditor<V>) decoration.value(delegate.subtreeEditor(id));
    }


    @Override
    public void commit(String version, OnCommitCallback<T> callback) throws EditorException, RemoteException, OperationApplicationException, IOException,
            ProtocolError, ProtocolException
    {
        // This editor's own commit is passed through undecorated, and only the subtree editors it
        // hands out are decorated.
        delegate.commit(version, callback);
    }
}
