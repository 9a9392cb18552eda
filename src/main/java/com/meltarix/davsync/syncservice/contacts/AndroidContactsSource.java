/*
 * Reads and writes the account's raw contacts through one OperationsQueue, shared by the address
 * book directory, the per-contact change sets and the deletion callbacks, so nothing reaches the
 * provider until a flush. prepare restores lost source ids and assigns UIDs. changeSet turns each
 * dirty raw contact into an update or a deletion for the other side, and commit flushes what those
 * operations queued. cleanup wipes transient contacts and saves the current source ids into the
 * sync state, where the next prepare restores them from.
 */
package com.meltarix.davsync.syncservice.contacts;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.AndroidAddressBook;
import com.meltarix.davsync.syncframework.android.addressbook.backend.AccountContactsBackend;
import com.meltarix.davsync.syncframework.android.contacts.ModifiedContactChangeSet;
import com.meltarix.davsync.syncframework.android.contacts.UnsyncedContactChangeSet;
import com.meltarix.davsync.syncframework.contracts.contacts.AddressBook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncservice.SyncSource;
import com.meltarix.davsync.syncservice.utils.contentpal.batches.WipeTransientContactsBatch;
import com.meltarix.davsync.syncservice.utils.workarounds.RestoreSourceIdsProcedure;
import com.meltarix.davsync.syncservice.utils.workarounds.SaveSourceIdsProcedure;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.syncstate.SyncState;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.single.combined.Backed;

/**
 * The device side of the contacts sync: the account's raw contacts in the contacts provider. Its change set holds the
 * contacts edited on the device: new ones (no source id), modified ones (dirty) and deleted ones.
 */
public final class AndroidContactsSource implements SyncSource<AddressBook>
{
    /**
     * The projection for the dirty-row query in changeSet; each row snapshot is handed on with
     * these columns to the per-contact change sets.
     */
    private final static String[] COLUMNS = { "_id", RawContacts.SOURCE_ID, RawContacts.SYNC1, RawContacts.SYNC2, RawContacts.SYNC3,
            RawContacts.DIRTY, RawContacts.DELETED };

    private final AccountContactsBackend backend;
    /**
     * The single queue: writes from prepare, the directory, the change sets and the deletions wait
     * here until they are flushed.
     */
    private final OperationsQueue queue;


    public AndroidContactsSource(ContentProviderClient client, Account account)
    {
        this.backend = new AccountContactsBackend(client, account);
        this.queue = new BasicOperationsQueue(client);
    }


    /**
     * Gives every new contact a UID (SYNC2), as its vCard will carry it, and restores lost source ids.
     */
    @Override
    public boolean prepare(Context context, SyncState syncState, Bundle extras, SyncResult syncResult) throws RemoteException,
            OperationApplicationException
    {
        // Queued first, so the restore and the UIDs below reach the provider in the same flush.
        queue.enqueue(new RestoreSourceIdsProcedure(backend.rawContacts(), syncState));
        // Picks only contacts with neither a source id nor a UID; a contact that already has a
        // SYNC2 keeps it, so its UID stays the same across runs.
        for (RowSnapshot<RawContacts> row : new QueryRowSet<>(backend.rawContacts(), new MultiProjection<>("_id"),
                new AllOf<>(new IsNull<>(RawContacts.SOURCE_ID), new IsNull<>(RawContacts.SYNC2))))
        {
            // One Put for each row, with a random UUID string as the UID.
            queue.enqueue(new SingletonIterable<>(new Put<>(row, new CharSequenceRowData<>(RawContacts.SYNC2, UUID.randomUUID().toString()))));
        }
        queue.flush();
        return true;
    }


    @Override
    public Directory<AddressBook> directory(SyncState syncState)
    {
        return new AndroidAddressBook(backend, queue);
    }


    @Override
    public ChangeSet<AddressBook> changeSet(Directory<AddressBook> otherSide, SyncState syncState)
    {
        List<TreeOperation<AddressBook>> operations = new ArrayList<>();
        // Only dirty rows count; contacts left untouched since the last sync produce no operation.
        for (RowSnapshot<RawContacts> row : new QueryRowSet<>(backend.rawContacts(), new MultiProjection<>(COLUMNS), new EqArg<>(RawContacts.DIRTY, 1)))
        {
            // SOURCE_ID falls back to null and DELETED to "0" when the column is empty.
            String sourceId = new Backed<>(row.values().data(RawContacts.SOURCE_ID, s -> s), (String) null).value();
            boolean deleted = "1".equals(new Backed<>(row.values().data(RawContacts.DELETED, s -> s), "0").value());
            if (deleted)
            {
                // A deleted contact without a source id has no server id to delete, so it gets no
                // operation here.
                if (sourceId != null)
                {
                    operations.add(deletion(row, new UriId<>(Contact.TYPE, URI.create(sourceId))));
                }
            }
            else
            {
                // A missing source id makes the contact new to the other side
                // (UnsyncedContactChangeSet); otherwise it is sent as a modification.
                operations.add(update(sourceId == null ? new UnsyncedContactChangeSet(row, backend, queue) : new ModifiedContactChangeSet(row, backend, queue)));
            }
        }
        return new ChangeSet<AddressBook>()
        {
            @Override
            public Id<AddressBook> id()
            {
                return AddressBook.ID;
            }


            @Override
            public TreeTransformation<AddressBook> treeTransformation()
            {
                return new TreeTransformation.DelegatingTreeTransformation<>(operations.iterator());
            }
        };
    }


    /**
     * Applies a contact's change set to that contact's editor on the other side; the change set commits it.
     */
    private static TreeOperation<AddressBook> update(ChangeSet<Contact> changeSet)
    {
        // Applies the steps in the order the change set yields them; the editor is not committed
        // here.
        return editor -> {
            TreeEditor<Contact> contactEditor = editor.subtreeEditor(changeSet.id());
            TreeTransformation<Contact> transformation = changeSet.treeTransformation();
            while (transformation.hasNext())
            {
                transformation.next().apply(contactEditor);
            }
        };
    }


    /**
     * Deletes the contact on the other side, then removes the deleted raw contact for good.
     */
    private TreeOperation<AddressBook> deletion(RowSnapshot<RawContacts> row, Id<Contact> id)
    {
        return editor -> {
            TreeEditor<Contact> contactEditor = editor.subtreeEditor(id);
            contactEditor.delete();
            // The version is null. The row's Delete is queued only once the other side's commit
            // calls back, and it reaches the provider at the next flush in commit or cleanup.
            contactEditor.commit(null, new OnCommitCallback.OnCommit<>((committedId, version) -> queue.enqueue(new SingletonIterable<>(new Delete<>(row)))));
        };
    }


    @Override
    public void commit() throws RemoteException, OperationApplicationException
    {
        // Applies everything queued during the run, including the deletions queued by commit
        // callbacks.
        queue.flush();
    }


    @Override
    public void cleanup(SyncState syncState) throws RemoteException, OperationApplicationException
    {
        // Flushed before the source ids are saved, so wiped contacts are left out of them.
        queue.enqueue(new WipeTransientContactsBatch(backend.rawContacts()));
        queue.flush();
        // Saved after the flush, so the sync state reflects the contacts that remain.
        new SaveSourceIdsProcedure(backend.rawContacts()).process(syncState);
    }
}
