package com.meltarix.portal.k9ui.sync.contacts.platform;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Collects contacts provider operations and applies them in one batch.
 */
public final class BatchOperation
{
    private final ContentResolver resolver;
    private final ArrayList<ContentProviderOperation> operations = new ArrayList<>();


    public BatchOperation(ContentResolver resolver)
    {
        this.resolver = resolver;
    }


    public int size()
    {
        return operations.size();
    }


    public void add(ContentProviderOperation operation)
    {
        operations.add(operation);
    }


    /**
     * Applies the collected operations and clears the batch. An empty batch does nothing; a failed one is logged and
     * dropped, so the next sync tries again.
     */
    public void execute()
    {
        if (operations.isEmpty())
        {
            return;
        }
        try
        {
            resolver.applyBatch(ContactsContract.AUTHORITY, operations);
        }
        catch (RemoteException | OperationApplicationException e)
        {
            Timber.e(e, "Applying the contacts batch failed");
        }
        operations.clear();
    }
}
