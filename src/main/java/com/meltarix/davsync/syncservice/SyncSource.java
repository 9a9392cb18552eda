package com.meltarix.davsync.syncservice;

import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;

import java.io.IOException;

import org.dmfs.android.syncstate.SyncState;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * One side of a two-way sync (the server's collection or the device's provider) for one account.
 */
public interface SyncSource<T>
{
    /**
     * Gets the source ready for a sync run. Returns {@code false} if this run can't sync, which ends it without storing
     * anything.
     */
    boolean prepare(Context context, SyncState syncState, Bundle extras, SyncResult syncResult) throws IOException, ProtocolError, ProtocolException,
            RemoteException, OperationApplicationException;

    /**
     * The current tree of this source.
     */
    Directory<T> directory(SyncState syncState) throws IOException, ProtocolError, ProtocolException, RemoteException;

    /**
     * What this source has that the other side's tree lacks.
     */
    ChangeSet<T> changeSet(Directory<T> otherSide, SyncState syncState) throws IOException, ProtocolError, ProtocolException, RemoteException;

    /**
     * Writes what was enqueued on this source.
     */
    void commit() throws IOException, ProtocolError, ProtocolException, RemoteException, OperationApplicationException, EditorException;

    /**
     * Removes leftovers of this run and records in the sync state what the next run needs.
     */
    void cleanup(SyncState syncState) throws IOException, ProtocolError, ProtocolException, RemoteException, OperationApplicationException;
}
