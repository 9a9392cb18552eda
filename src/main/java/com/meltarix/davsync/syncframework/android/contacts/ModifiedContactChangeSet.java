/*
 * Builds the change set for a raw contact whose data rows were modified locally. Its id comes from
 * the contact's source id, and its transformation runs three steps in order: put the modified data
 * entities, delete entities whose stored hashes match no current data row, then commit. On commit,
 * the raw contact gets meta row data for the version and all current entities. In the same
 * enqueue, each modified data row gets data_sync2 set to data_version + 1, and photo rows also get
 * data_sync3 cleared. If the commit fails with an EditorException, the contact's source id, sync2
 * and sync1 are cleared.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.android.contacts.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.CommitOperation;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.DelegatingChangeSet;
import com.meltarix.davsync.syncframework.defaults.DeleteByHashOperation;
import com.meltarix.davsync.syncframework.defaults.FragileBiProcedure;
import com.meltarix.davsync.syncframework.defaults.FragileProcedure;
import com.meltarix.davsync.syncframework.defaults.Modified;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.StringHashId;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.iterables.CsvIterable;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.predicate.Predicate;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.jems.single.elementary.Collected;

import timber.log.Timber;

/**
 * A {@link ChangeSet} of a {@link Modified} contact.
 *
 */
public final class ModifiedContactChangeSet extends DelegatingChangeSet<Contact>
{

    /**
     * Creates a new {@link ModifiedContactChangeSet}.
     *
     */
    public ModifiedContactChangeSet(final RowSnapshot<RawContacts> contactRow,
            final ContactsBackend backend, OperationsQueue operationQueue)
    {
        // Stored hashes come from SYNC3, split at ':', each wrapped in a StringHashId and
        // collected into a HashSet, so repeats collapse; for example "a:b:a" gives two hashes. A
        // missing SYNC3 value is read as an empty string.
        this(contactRow, new RowDataEntityFunction(backend), new RawContactDataRows<>(backend.data(), FullDataProjection.INSTANCE, contactRow),
                new Collected<>(HashSet::new, new Mapped<>(StringHashId::new, 
                        new CsvIterable(new Backed<>(contactRow.values().data(RawContacts.SYNC3, s -> s), "").value(), ':'))), operationQueue
        );
    }


    private ModifiedContactChangeSet(final RowSnapshot<RawContacts> contactRow,
            final Function<RowDataSnapshot<Data>, Optional<Entity<?>>> rowDataEntityFunction,
            final Iterable<RowSnapshot<Data>> contactDataRows,
            Single<Set<HashId>> storedHashes,
            final OperationsQueue operationQueue)
    {
        // Both arguments are suppliers, so the id and the transformation are only built when the
        // delegating change set asks for them.
        super(() -> new UriId<>(Contact.TYPE, URI.create(contactRow.values().data(RawContacts.SOURCE_ID, s -> s).value())), () -> {
            // Only rows passing Modified are turned into entities to put.
            PutEntityOperation<Contact> putEntityOperation = new PutEntityOperation<>(
                    new PresentValues<>(new Mapped<>(rowDataEntityFunction, new Mapped<>(RowSnapshot::values, new Modified(contactDataRows)))));

            // A hash counts as stale only if no entity from any data row of the contact, modified
            // or not, has that hash. Every row is re-mapped for each hash tested.
            Predicate<HashId> isAbsentElsewhere = hashId -> !new First<>(new Sieved<>(
                    entity -> entity.id().hashId().equals(hashId),
                    new PresentValues<>(new Mapped<>(rowDataEntityFunction, new Mapped<>(RowSnapshot::values, contactDataRows)))))
                    .isPresent();

            // For example, stored hashes {h1, h2} with current rows hashing only to h1 leave h2 as
            // the single stale hash to delete.
            Iterable<HashId> staleHashes = new Sieved<>(isAbsentElsewhere, storedHashes.value());
            DeleteByHashOperation<Contact> deleteOperation = new DeleteByHashOperation<>(
                    staleHashes
            );

            // Runs after the editor has committed and receives the committed version.
            FragileBiProcedure<Id, String, Throwable, Throwable> onCommit = (id, version) -> {
                // The meta row data gets all current entities of the contact, not only the
                // modified ones.
                Iterable<Operation<RawContacts>> rawContactOperationIterable = new SingletonIterable(
                        new Put<>(contactRow, new MetaRowData(version,
                                new PresentValues<>(new Mapped<>(snapshot -> rowDataEntityFunction.value(snapshot.values()), contactDataRows)))));

                Function<RowSnapshot<Data>, Put<Data>> toDataPut = snapshot -> {
                    // A null value clears the data_sync3 column.
                    CharSequenceRowData<Data> syncHash = new CharSequenceRowData<>("data_sync3", null);

                    Predicate<String> isImageRow = mime -> "vnd.android.cursor.item/photo".equals(mime);

                    // This is present only when the row's mimetype is the photo type, so the clear
                    // is added to photo rows only.
                    Optional<RowData<Data>> dataSync3BackRef = new org.dmfs.jems.optional.decorators.Mapped<>(anything -> syncHash,
                            new org.dmfs.jems.optional.decorators.Sieved<>(
                                    isImageRow, snapshot.values().data("mimetype", s -> s)
                            ));

                            // A missing data_version makes value() throw, and a non-numeric value
                            // throws NumberFormatException.
                            Object dataVersionRaw = snapshot.values().data("data_version",
                                    Integer::parseInt).value();

                            Integer dataVersion = (Integer)dataVersionRaw;

                            // For example, a data_version of 4 stores 5 in data_sync2. The absent
                            // photo optional simply adds nothing to the composite.
                            Optional[] optionals = new Optional[]{dataSync3BackRef, new Present<>(new IntegerRowData<>("data_sync2", dataVersion + 1))};


                    // clear data_sync3 of photo rows and store the next data version in data_sync2
                    return new Put<>(snapshot, new org.dmfs.android.contentpal.rowdata.Composite<>(optionals));
                };

                // Only modified rows get data_sync2 and data_sync3 updates.
                Iterable<Operation<Data>> updateDataOperationsIterable = new Mapped<>(toDataPut,
                        new Modified(contactDataRows));

                // The raw contact put comes before the data row puts, and both are handed to the
                // queue in a single enqueue.
                operationQueue.enqueue(new Joined<Operation<?>>(rawContactOperationIterable, updateDataOperationsIterable));


            };

            FragileProcedure<Exception, Throwable> onException = exception -> {
                Timber.e(exception, "error while modifying contact");
                // Only an EditorException resets the contact. Any other exception is just logged.
                if (exception instanceof EditorException)
                {
                    // reset source id, uid and version of the contact
                    operationQueue.enqueue(new SingletonIterable<>(new Put<>(contactRow, new org.dmfs.android.contentpal.rowdata.Composite<>(
                            new org.dmfs.android.contentpal.rowdata.CharSequenceRowData<>("sourceid", null),
                            new org.dmfs.android.contentpal.rowdata.CharSequenceRowData<>("sync2", null),
                            new org.dmfs.android.contentpal.rowdata.CharSequenceRowData<>("sync1", null)))));
                }
            };

            CommitOperation<Contact> commitOperation = new CommitOperation<>(
                    new OnCommitCallback.OnCommit<>(onCommit, onException)
            );
             // The order matters: entities are put first, stale hashes are deleted next, and the
             // commit runs last.
             return new TreeTransformation.DelegatingTreeTransformation<>(new CompositeOperation<>(
                             putEntityOperation,
                             deleteOperation,
                             commitOperation
                     ));
                }
        );
    }
}
