/*
 * Builds a brand-new raw contact from entities handed to it, and writes nothing until commit.
 * putEntity keeps the Uid entity's value in a field and collects every other entity in a list.
 * commit then enqueues one Yieldable batch. The batch first puts the raw contact row with meta
 * data, the uid in sync2 and an aggregation mode, then inserts one data row per collected entity
 * that refers to that raw contact. All entities must therefore be put before commit. Deleting and
 * subtree editing throw UnsupportedOperationException.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.content.OperationApplicationException;
import android.os.Build;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.android.contacts.batches.InsertDataBatch;
import com.meltarix.davsync.syncframework.android.contacts.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.defaults.Yieldable;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.ArrayList;
import java.util.Collection;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.composite.Joined;

public final class NewContactEditor implements TreeEditor<Contact>
{
    /**
     * The raw contact row that the meta Put writes, and that every inserted data row refers to
     * through InsertDataBatch.
     */
    private final RowSnapshot<ContactsContract.RawContacts> rowSnapshot;
    private final ContactsBackend backend;
    private final Id<Contact> contactId;
    private final OperationsQueue operationsQueue;
    /**
     * Entities in the order they were put. Nothing removes duplicates, so each added entity
     * becomes its own inserted data row and is also passed to MetaRowData.
     */
    private final Collection<Entity<?>> entities = new ArrayList<>();
    /**
     * Stays null until a Uid entity is put; a later Uid entity overwrites the earlier value.
     */
    private String uid;

    public NewContactEditor(final RowSnapshot<ContactsContract.RawContacts> rowSnapshot,
        final ContactsBackend backend,
        final OperationsQueue operationsQueue,
        final Id<Contact> contactId)
    {
        this.rowSnapshot = rowSnapshot;
        this.backend = backend;
        this.operationsQueue = operationsQueue;
        this.contactId = contactId;
    }

    /**
     * Returns the id given at construction; commit passes it to MetaRowData as the local id.
     */
    public Id<Contact> id()
    {
        return contactId;
    }

    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Deleting a new contact is currently not supported by NewContactEditor");
    }

    @Override
    public <V> void deleteEntity(final Id<V> id)
    {
        throw new UnsupportedOperationException("Deleting an Entity is currently not supported by NewContactEditor");
    }

    @Override public void deleteEntity(final HashId id)
    {
        throw new UnsupportedOperationException("Deleting an Entity by its HashId is currently not supported by NewContactEditor");
    }

    @Override
    public <V> void putEntity(final Entity<V> entity)
    {
        // The Uid entity is picked out by its id, so it goes into sync2 rather than becoming a
        // data row.
        if (Uid.ID.equals(entity.id()))
        {
            // The cast relies on any entity whose id equals Uid.ID being a Uid.
            uid = ((Uid) entity).uid();
        }
        else
        {
            entities.add(entity);
        }
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(final Id<V> id)
    {
        throw new UnsupportedOperationException("Contacts don't support subtrees.");
    }

    @Override
    public void commit(final String eTag, final OnCommitCallback<Contact> callback) throws RemoteException, OperationApplicationException
    {
        // Joined keeps the order of its parts, so the raw contact Put comes before the data
        // inserts that refer to it. InsertDataBatch sets data_sync2 to 0 on each new data row.
        operationsQueue.enqueue(new Yieldable(
            new Joined<Operation<?>>(
                /* @formatter:off */
                new SingletonIterable<>(
                    new Put<>(
                        rowSnapshot,
                        new Composite<>(
                            new MetaRowData(id(), eTag, entities),

                            /*
                             * The sync2 column holds the uid of the contact.
                             */
                            new CharSequenceRowData<>("sync2", uid),

                            /*
                             * Samsung devices get aggregation mode 2, all other devices aggregation mode 0.
                             */
                            new IntegerRowData<>(
                                ContactsContract.RawContacts.AGGREGATION_MODE,
                                "Samsung".equalsIgnoreCase(Build.MANUFACTURER) ? ContactsContract.RawContacts.AGGREGATION_MODE_SUSPENDED : ContactsContract.RawContacts.AGGREGATION_MODE_DEFAULT)
                        ))),
                    new InsertDataBatch(backend.data().table(), rowSnapshot, entities)
                /* @formatter:on */
            )));
    }
}
