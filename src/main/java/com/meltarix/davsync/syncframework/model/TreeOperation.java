/*
 * Defines one edit of a tree as a function of the tree's TreeEditor.
 * CalDavCalendarHome.transactions wraps each operation from a TreeTransformation into a
 * Transaction that calls apply on one shared editor.
 */
package com.meltarix.davsync.syncframework.model;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.PatchException;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * An edit of a tree, performed through the tree's {@link TreeEditor}.
 */
@FunctionalInterface
public interface TreeOperation<T>
{
    /**
     * Its exceptions include all of TreeEditor.commit's and equal Transaction.commit's, so an
     * operation may commit the editor it is given, and a Transaction can simply call apply.
     */
    void apply(TreeEditor<T> editor) throws PatchException, RemoteException, ProtocolError, EditorException, IOException, OutOfSyncException,
            ProtocolException, OperationApplicationException;
}
