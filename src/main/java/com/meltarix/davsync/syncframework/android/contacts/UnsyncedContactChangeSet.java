/*
 * Describes a local raw contact that has not been synced yet as a change set. Its id comes from
 * the row's sync2 column. Its transformation puts one entity per data row, then the uid, into the
 * target editor, and then commits. On a successful commit, the callback enqueues a Yieldable
 * batch. That batch rewrites the raw contact's meta row with the returned local id and eTag, and
 * marks every data row as synced through data_sync2. A failed commit is passed to Throw. Both the
 * id and the transformation are built inside suppliers, so nothing is read until they are
 * requested.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidUid;
import com.meltarix.davsync.syncframework.android.contacts.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.CommitOperation;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.DelegatingChangeSet;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.Throw;
import com.meltarix.davsync.syncframework.defaults.Yieldable;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;

/**
 * A {@link DelegatingChangeSet} of an unsynced local contact.
 */

public final class UnsyncedContactChangeSet extends DelegatingChangeSet<Contact>
{

    /**
     * Reads the data rows of this raw contact with the full data projection, and maps them to
     * entities with a RowDataEntityFunction built from the same backend.
     */
    public UnsyncedContactChangeSet(final RowSnapshot<ContactsContract.RawContacts> snapshot,
        final ContactsBackend backend,
        final OperationsQueue operationsQueue)
    {
        this(snapshot, new RowDataEntityFunction(backend), new RawContactDataRows<>(backend.data(), FullDataProjection.INSTANCE, snapshot), operationsQueue);
    }


    /**
     * dataRows is iterated three times: for the entities to copy, for the entities listed in the
     * meta row, and for the data_sync2 updates. It must therefore allow repeated iteration. Rows
     * for which entityFunction returns an absent value are dropped by PresentValues in both entity
     * passes, but they still receive a data_sync2 update.
     */
    public UnsyncedContactChangeSet(final RowSnapshot<ContactsContract.RawContacts> snapshot,
        final Function<RowDataSnapshot<ContactsContract.Data>, Optional<Entity<?>>> entityFunction,
        final Iterable<RowSnapshot<ContactsContract.Data>> dataRows,
        final OperationsQueue operationsQueue)
    {
        // The sync2 value is taken without a fallback, so the row must have sync2 set before the
        // id is requested. In the success callback, each data row's data_sync2 becomes
        // data_version parsed as an integer plus one; for example, a row at version "3" gets 4.
        // Updating a row increments its data_version, so after this Put the stored data_sync2
        // matches the row's new version. The meta row receives the entity list rebuilt from the
        // data rows, not the entities that were put into the editor.
        super(() -> new StringId<>(Contact.TYPE, snapshot.values().data("sync2", value -> value).value()),
            () -> new TreeTransformation.DelegatingTreeTransformation<>(
                new CompositeOperation<>(

                    /**
                     * Copy every single entity.
                     */
                    new PutEntityOperation<>(
                        new PresentValues<>(
                            new Mapped<>(
                                entityFunction,
                                new Mapped<>(RowSnapshot::values, dataRows)))),

                    /*
                     * ....and the uid
                     */
                    new PutEntityOperation<>(new AndroidUid(snapshot.values())),

                    /**
                     * Finally commit the changes to the local content provider.
                     */
                    new CommitOperation<>(new OnCommitCallback.OnCommit<>(
                        /*
                         * The success callback
                         */
                        (localId, eTag) ->
                            operationsQueue.enqueue(
                                new Yieldable(
                                    new Joined<Operation<?>>(
                                        /*
                                         * Update the metaRow and set the etag
                                         */
                                        new SingletonIterable<>(
                                            new Put<>(snapshot,
                                                new MetaRowData(
                                                    localId,
                                                    eTag,
                                                    new PresentValues<>(new Mapped<>(rowSnapshot -> entityFunction.value(rowSnapshot.values()), dataRows))))),

                                        /*
                                         * ...and set data_sync2 of all data rows to their data_version + 1
                                         */
                                        new Mapped<>(
                                            rowSnapshot -> new Put<>(
                                                rowSnapshot,
                                                new IntegerRowData<>(
                                                    "data_sync2",
                                                    rowSnapshot.values().data(
                                                        "data_version",
                                                        Integer::parseInt).value() + 1)),
                                            dataRows)
                                    ))), new Throw<>())

                ))));
    }
}
