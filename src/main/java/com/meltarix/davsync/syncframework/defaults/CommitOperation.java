/*
 * Wraps a single commit call as a TreeOperation, so a commit can be queued in sequence with other
 * operations, for instance last in a CompositeOperation after the puts and deletes. The version
 * and the callback are held and passed to the editor unchanged when apply runs.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * A {@link TreeOperation} that commits the editor, stamped with a version (none if not given), and tells the callback
 * how it went.
 */
public final class CommitOperation<T> implements TreeOperation<T>
{
    private final String version;
    private final OnCommitCallback<T> callback;


    public CommitOperation(OnCommitCallback<T> callback)
    {
        // Passes null as the version, and apply hands that null to the editor as it is.
        this(null, callback);
    }


    public CommitOperation(String version, OnCommitCallback<T> callback)
    {
        this.version = version;
        this.callback = callback;
    }


    @Override
    public void apply(TreeEditor<T> editor) throws EditorException, RemoteException, OperationApplicationException, IOException, ProtocolError,
            ProtocolException
    {
        // Any exception from the editor's commit propagates unchanged. The callback is handed over
        // to the editor, not called here.
        editor.commit(version, callback);
    }
}
