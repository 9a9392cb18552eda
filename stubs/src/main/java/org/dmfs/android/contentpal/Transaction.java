// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal;

import android.content.ContentProviderClient;
import android.content.OperationApplicationException;
import android.os.RemoteException;


/**
 * A batch of operations applied in one call.
 */
public interface Transaction
{
    Transaction with(Iterable<? extends Operation<?>> operations);

    void commit(ContentProviderClient client) throws RemoteException, OperationApplicationException;

    /**
     * Commits in the given context, which remembers the rows inserted by earlier transactions of the same queue.
     */
    void commit(ContentProviderClient client, TransactionContext context) throws RemoteException, OperationApplicationException;
}
