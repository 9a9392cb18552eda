// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.queues;

import android.content.ContentProviderClient;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.Transaction;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.transactions.BaseTransaction;

import java.util.ArrayList;
import java.util.List;


/**
 * An {@link OperationsQueue} that applies its batches in transactions of a few hundred operations; a batch is never
 * split.
 */
public final class BasicOperationsQueue implements OperationsQueue
{
    private final static int MAX_OPERATIONS = 400;

    private final ContentProviderClient client;
    private final TransactionContext context = new TransactionContext();
    private Transaction transaction = new BaseTransaction();
    private int size;


    public BasicOperationsQueue(ContentProviderClient client)
    {
        this.client = client;
    }


    @Override
    public void enqueue(Iterable<? extends Operation> batch) throws RemoteException, OperationApplicationException
    {
        List<Operation<?>> operations = new ArrayList<>();
        for (Operation<?> operation : batch)
        {
            operations.add(operation);
        }
        if (size > 0 && size + operations.size() > MAX_OPERATIONS)
        {
            flush();
        }
        transaction = transaction.with(operations);
        size += operations.size();
    }


    @Override
    public void flush() throws RemoteException, OperationApplicationException
    {
        Transaction pending = transaction;
        transaction = new BaseTransaction();
        size = 0;
        pending.commit(client, context);
    }


    @Override
    public void close() throws RemoteException, OperationApplicationException
    {
        flush();
    }
}
