/*
 * Runs several TreeOperations against one editor, one after another in iteration order, so that a
 * change made of puts, deletes and a commit can be passed around as a single operation. Each
 * operation is applied to the same editor after the ones before it have been applied.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.PatchException;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import java.io.IOException;
import java.util.Arrays;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * A {@link TreeOperation} that applies the given operations in order to the same editor.
 */
public final class CompositeOperation<T> implements TreeOperation<T>
{
    private final Iterable<? extends TreeOperation<T>> operations;


    /**
     * Arrays.asList gives a list view backed by the array, so later writes to that array change
     * the operations that apply runs.
     */
    @SafeVarargs
    public CompositeOperation(TreeOperation<T>... operations)
    {
        this(Arrays.asList(operations));
    }


    public CompositeOperation(Iterable<? extends TreeOperation<T>> operations)
    {
        // The iterable is stored, not copied, and iterated anew on each apply, so a lazy iterable
        // is evaluated every time.
        this.operations = operations;
    }


    @Override
    public void apply(TreeEditor<T> editor) throws PatchException, RemoteException, ProtocolError, EditorException, IOException, OutOfSyncException,
            ProtocolException, OperationApplicationException
    {
        // The first operation that throws ends the loop: the later ones are not applied, and
        // nothing the earlier ones did is undone here.
        for (TreeOperation<T> operation : operations)
        {
            operation.apply(editor);
        }
    }
}
