// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.transactions;

import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.Transaction;
import org.dmfs.android.contentpal.TransactionContext;

import java.util.ArrayList;
import java.util.List;


/**
 * A {@link Transaction} that collects operations and applies them as one batch on commit.
 */
public final class BaseTransaction implements Transaction
{
    private final List<Operation<?>> operations;


    public BaseTransaction()
    {
        this(new ArrayList<>());
    }


    private BaseTransaction(List<Operation<?>> operations)
    {
        this.operations = operations;
    }


    @Override
    public Transaction with(Iterable<? extends Operation<?>> operations)
    {
        List<Operation<?>> all = new ArrayList<>(this.operations);
        for (Operation<?> operation : operations)
        {
            all.add(operation);
        }
        return new BaseTransaction(all);
    }


    @Override
    public void commit(ContentProviderClient client) throws RemoteException, OperationApplicationException
    {
        commit(client, new TransactionContext());
    }


    @Override
    public void commit(ContentProviderClient client, TransactionContext context) throws RemoteException, OperationApplicationException
    {
        if (operations.isEmpty())
        {
            return;
        }
        ArrayList<ContentProviderOperation> batch = new ArrayList<>(operations.size());
        for (Operation<?> operation : operations)
        {
            context.setCurrentIndex(batch.size());
            batch.add(operation.contentOperationBuilder(context).build());
        }
        context.committed(client.applyBatch(batch));
    }
}
