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
 * One step of applying a {@link TreeTransformation} to a {@link Directory}; committing it performs the step.
 */
@FunctionalInterface
public interface Transaction
{
    void commit() throws PatchException, RemoteException, ProtocolError, EditorException, IOException, OutOfSyncException, ProtocolException,
            OperationApplicationException;
}
