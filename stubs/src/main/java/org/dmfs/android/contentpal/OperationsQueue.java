// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal;

import android.content.OperationApplicationException;
import android.os.RemoteException;


/**
 * Collects batches of operations and applies them in bounded transactions.
 */
public interface OperationsQueue extends AutoCloseable
{
    /**
     * Adds one batch. Operations of one batch always end up in the same transaction.
     */
    void enqueue(Iterable<? extends Operation> batch) throws RemoteException, OperationApplicationException;

    /**
     * Applies everything enqueued so far.
     */
    void flush() throws RemoteException, OperationApplicationException;

    @Override
    void close() throws RemoteException, OperationApplicationException;
}
