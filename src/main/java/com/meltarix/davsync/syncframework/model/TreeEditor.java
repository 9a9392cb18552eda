package com.meltarix.davsync.syncframework.model;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * Records the changes to one node of a tree. Nothing is written before {@link #commit(String, OnCommitCallback)}.
 */
public interface TreeEditor<T>
{
    /**
     * Deletes the whole node.
     */
    void delete();

    <V> void deleteEntity(Id<V> id);

    void deleteEntity(HashId id);

    /**
     * Inserts the entity, or replaces the one with the same id.
     */
    <V> void putEntity(Entity<V> entity);

    /**
     * An editor of the child directory with the given id.
     */
    <V> TreeEditor<V> subtreeEditor(Id<V> id);

    /**
     * Writes the recorded changes, stamped with the given version, and reports the outcome to the callback.
     */
    void commit(String version, OnCommitCallback<T> callback) throws EditorException, RemoteException, OperationApplicationException, IOException,
            ProtocolError, ProtocolException;
}
