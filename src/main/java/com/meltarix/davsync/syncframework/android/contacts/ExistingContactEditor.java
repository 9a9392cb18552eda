package com.meltarix.davsync.syncframework.android.contacts;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.contacts.batches.DeleteDataBatch;
import com.meltarix.davsync.syncframework.android.contacts.batches.InsertDataBatch;
import com.meltarix.davsync.syncframework.android.contacts.batches.UpdateDataBatch;
import com.meltarix.davsync.syncframework.android.contacts.rowdata.PropertySyncStateRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.defaults.Yieldable;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.MapEntry;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.procedure.composite.Composite;
import org.dmfs.jems.procedure.composite.ForEach;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;

/**
 * An editor that modifies existing contacts.
 * <p>
 * The entities that should be deleted, updated and inserted are registered using the methods defined by {@link TreeEditor}. On commit the
 * resulting operations are enqueued to the {@link OperationsQueue}.
 *
 */
public final class ExistingContactEditor implements TreeEditor<Contact>
{

    private final RowSnapshot<RawContacts> contactRow;
    private final ContactsBackend backend;
    private final OperationsQueue operationsQueue;
    private final Single<Map<Id<?>, RowSnapshot<Data>>> indexedData;
    /**
     * Removed rows and their ids are collected together, so removedIds never holds an id without
     * an existing row.
     */
    private final Set<RowSnapshot<Data>> removedDataRows = new HashSet<>();
    private final Set<Id<?>> removedIds = new HashSet<>();
    private final Collection<Entity<?>> updatedEntities = new HashSet<>();
    private final Collection<Entity<?>> newEntities = new HashSet<>();
    /**
     * This stays absent unless a Uid entity is put. The last Uid put wins.
     */
    private Optional<RowData<RawContacts>> uidUpdateRowData = Absent.absent();
    private Optional<Operation<RawContacts>> deleteOperation = Absent.absent();


    /**
     * Creates a new {@link ExistingContactEditor}.
     *
     * @param rawContact
     *         The {@link RowSnapshot} of the {@link RawContacts} table that represents this contact.
     * @param backend
     *         The {@link ContactsBackend} that provides the data table.
     * @param operationsQueue
     *         The {@link OperationsQueue} the operations are enqueued to on commit.
     * @param indexedData
     *         The existing data rows of this contact by the {@link Id} of their entities.
     */
    public ExistingContactEditor(RowSnapshot<RawContacts> rawContact, ContactsBackend backend,
            OperationsQueue operationsQueue, Single<Map<Id<?>, RowSnapshot<Data>>> indexedData)
    {
        this.contactRow = rawContact;
        this.backend = backend;
        this.operationsQueue = operationsQueue;
        this.indexedData = indexedData;
    }


    @Override
    public void delete()
    {
        // Nothing is enqueued here. At commit a recorded delete replaces every other recorded
        // change.
        deleteOperation = new Present<>(new Delete<>(contactRow));
    }


    /**
     * Remember the data row designated by the given {@code id} for deletion from this contact.
     */
    @Override
    public <V> void deleteEntity(final Id<V> id)
    {
        // An id with no existing data row yields no map entry, so the call records nothing.
        new ForEach<>(new MapEntry<>(indexedData.value(), id)).process(new Composite<>(
                rowSnapshot -> removedDataRows.add(rowSnapshot),
                rowSnapshot -> removedIds.add(id)));
    }


    @Override
    public void deleteEntity(final HashId hashId)
    {
        throw new UnsupportedOperationException("Deleting an Entity by its HashId is currently not supported by ContactEditor");
    }


    /**
     * Remember the data {@link Entity} {@code entity} to update the existing data row with the same {@link Entity} id or to insert a new one if no
     * such row exists. A {@link Uid} entity updates the uid of the contact.
     */
    @Override
    public <V> void putEntity(final Entity<V> dataEntity)
    {
        // if the entity has the uid id, we set the uid field and are done
        if (Uid.ID.equals(dataEntity.id()))
        {
            // The uid goes into the raw contact's SYNC2 column, not into a data row, so it never
            // reaches the insert or update batches.
            uidUpdateRowData = new Present<>(new CharSequenceRowData<>(RawContacts.SYNC2, ((Uid) dataEntity).uid()));
        }
        else
        {
            // Whether an entity is updated or inserted depends only on whether its id was indexed
            // when this editor was created.
            if (indexedData.value().containsKey(dataEntity.id()))
            {
                updatedEntities.add(dataEntity);
            }
            else
            {
                newEntities.add(dataEntity);
            }

        }
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(final Id<V> id)
    {
        throw new UnsupportedOperationException("Contacts don't support subtrees.");
    }


    /**
     * Enqueue the changes with the given {@code version} to the {@link OperationsQueue} that was set when this editor was created. If the contact
     * was deleted, only the delete operation is enqueued.
     *
     * @param version
     *         The version of the resource currently synchronizing
     * @param onCommitCallback
     *         An {@link OnCommitCallback}, not used by this editor.
     */
    @Override
    public void commit(final String version, final OnCommitCallback<Contact> onCommitCallback) throws EditorException
    {
        try
        {
            // If a delete was recorded, only that delete is enqueued and the supplier never runs.
            // Otherwise the full set of operations is built.
            operationsQueue.enqueue(new Yieldable<>(new Backed<>(
                new Mapped<>(SingletonIterable::new, deleteOperation),
                () -> {
                    // This writes the same column that AndroidContactDirectory.version() reads.
                    org.dmfs.android.contentpal.RowData versionRowData = new CharSequenceRowData<>("sync1", version);
                    Iterable<Entity<?>>[] iterables = new Iterable[]{updatedEntities, newEntities};
                    // The sync state is built from the removed ids, the ids present before
                    // editing, and every updated and new entity.
                    PropertySyncStateRowData propertySyncStateRowData = new PropertySyncStateRowData(removedIds, indexedData.value().keySet(), iterables);
                    Optional[]  rowDataOptionals =
                            new Optional[]{new Present<>(versionRowData), uidUpdateRowData, new Present<>(propertySyncStateRowData)};
                    // The raw contact Put is placed before the data inserts, updates and deletes
                    // in the single enqueued batch.
                    return new Joined<>(
                            new SingletonIterable<>(new Put<>(contactRow,
                                    new org.dmfs.android.contentpal.rowdata.Composite(rowDataOptionals))),
                            new InsertDataBatch(backend.data().table(), contactRow, newEntities),
                            new UpdateDataBatch(updatedEntities, id -> indexedData.value().get(id)),
                            new DeleteDataBatch(removedDataRows));
                }).value()));
        }
        catch (final RemoteException | OperationApplicationException e)
        {
            // The recorded changes are kept after a failed enqueue.
            throw new EditorException("Can't commit contact", e);
        }
    }

}
