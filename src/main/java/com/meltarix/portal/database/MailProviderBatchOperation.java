package com.meltarix.portal.database;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Collects changes of the mail provider and applies them together on commit, in one transaction
 * of the provider: either all of them or none.
 */
public class MailProviderBatchOperation {
    @Inject
    protected MailRepository mailRepository;
    @Inject
    protected MailDatabase mailDatabase;
    @Inject
    protected Context applicationContext;

    private final ArrayList<ContentProviderOperation> operations = new ArrayList<>();

    public MailProviderBatchOperation() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /** Drops the changes collected so far. */
    public void reset() {
        operations.clear();
    }

    public void deleteMail(final long mailId) {
        operations.add(ContentProviderOperation.newDelete(
                RoomMailProvider.getSingleMailUri(getAuthority(), mailId)).build());
    }

    /** Applies the collected changes; an empty batch changes nothing. */
    public void commit() throws RemoteException, OperationApplicationException {
        if (!operations.isEmpty()) {
            applicationContext.getContentResolver().applyBatch(getAuthority(), new ArrayList<>(operations));
        }
        operations.clear();
    }

    private String getAuthority() {
        return RoomMailProvider.getAuthority(applicationContext);
    }
}
