/*
 * Presents one account's raw contacts in the Android contacts provider as an address book tree
 * whose only children are contact directories, keyed by the source id read as a URI. Raw contacts
 * without a source id, or marked deleted, are left out. The map from id to row is read on first
 * use and kept for the life of the object, so raw contacts added afterwards stay invisible to it.
 * Transformations become transactions that apply each operation through a shared editor, which
 * enqueues provider operations on the given queue; only contact subtrees can be edited.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.backend.AccountContactsBackend;
import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.contacts.AndroidContactDirectory;
import com.meltarix.davsync.syncframework.android.contacts.ExistingContactEditor;
import com.meltarix.davsync.syncframework.android.contacts.NewContactEditor;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.contracts.contacts.AddressBook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import com.meltarix.davsync.syncframework.defaults.UriId;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.NotNull;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.jems.single.elementary.Frozen;

/**
 * The synced contacts of an account in the contacts provider: raw contacts with a source id that are not deleted.
 * Transformations are applied through an editor that enqueues to the given queue.
 */
public final class AndroidAddressBook implements AddressBook
{
    /**
     * The raw contact columns that each snapshot carries for the contact directories and editors.
     */
    private final static String[] RAW_CONTACT_COLUMNS = { "_id", RawContacts.SOURCE_ID, RawContacts.SYNC1, RawContacts.SYNC2, RawContacts.SYNC3,
            RawContacts.DIRTY, RawContacts.DELETED };

    private final AccountContactsBackend backend;
    private final OperationsQueue queue;
    private final RowDataEntityFunction entityFunction;
    /**
     * Null until rows() first runs; once loaded it is never rebuilt.
     */
    private Map<Id<Contact>, RowSnapshot<RawContacts>> rows;


    public AndroidAddressBook(AccountContactsBackend backend, OperationsQueue queue)
    {
        this.backend = backend;
        this.queue = queue;
        this.entityFunction = new RowDataEntityFunction(backend);
    }


    /**
     * Queries once and caches the result, e.g. a row with source id "abc.vcf" is keyed as the
     * contact id of URI abc.vcf. A source id that URI.create rejects stops the load with an
     * exception, and two rows with the same source id leave only the later one in the map.
     */
    private Map<Id<Contact>, RowSnapshot<RawContacts>> rows()
    {
        if (rows == null)
        {
            Map<Id<Contact>, RowSnapshot<RawContacts>> result = new HashMap<>();
            for (RowSnapshot<RawContacts> row : new QueryRowSet<>(backend.rawContacts(), new MultiProjection<>(RAW_CONTACT_COLUMNS),
                    new AllOf<>(new NotNull<>(RawContacts.SOURCE_ID), new EqArg<>(RawContacts.DELETED, 0))))
            {
                result.put(new UriId<>(Contact.TYPE, URI.create(row.values().data(RawContacts.SOURCE_ID, s -> s).value())), row);
            }
            rows = result;
        }
        return rows;
    }


    @Override
    public String version()
    {
        return "";
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        // True only for ids equal to one of the cached contact ids.
        return rows().containsKey(id);
    }


    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        // Always throws: the tree has no entities of its own, only contact directories.
        throw new NoSuchElementException("An address book holds only contacts");
    }


    @Override
    public <V> Iterator<Entity<V>> entities(Type<V> type)
    {
        // Empty for every type, in line with entity().
        return Collections.emptyIterator();
    }


    @SuppressWarnings("unchecked")
    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        // An unknown id throws rather than yielding an empty directory; contains can be checked
        // first.
        RowSnapshot<RawContacts> row = rows().get(id);
        if (row == null)
        {
            throw new NoSuchElementException("No contact " + id);
        }
        return (Directory<V>) contact(row);
    }


    @SuppressWarnings("unchecked")
    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        // Only the contact type has directories; any other type yields nothing.
        if (!Contact.TYPE.equals(type))
        {
            return Collections.emptyIterator();
        }
        List<Directory<V>> result = new ArrayList<>();
        // Built eagerly from the cached rows, one directory per raw contact.
        for (RowSnapshot<RawContacts> row : rows().values())
        {
            result.add((Directory<V>) contact(row));
        }
        return result.iterator();
    }


    private Contact contact(RowSnapshot<RawContacts> row)
    {
        // The data rows are frozen, so the data query is not repeated each time the directory
        // reads them.
        return new AndroidContactDirectory(row, new org.dmfs.android.contentpal.rowsets.Frozen<>(
                new RawContactDataRows<>(backend.data(), FullDataProjection.INSTANCE, row)), entityFunction);
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<AddressBook> treeTransformation)
    {
        // One editor serves every transaction of this transformation, so all of them share the
        // cached rows and the queue.
        Editor editor = new Editor();
        // Lazy: each operation becomes a transaction only when it is iterated, and it edits only
        // when that transaction runs.
        return new org.dmfs.jems.iterator.decorators.Mapped<>(operation -> () -> operation.apply(editor), treeTransformation);
    }


    @Override
    public Id<AddressBook> id()
    {
        return AddressBook.ID;
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        // Iterates over a copy of the cached ids.
        return new ArrayList<Id<?>>(rows().keySet()).iterator();
    }


    /**
     * Edits the contacts: an existing one through its {@link ExistingContactEditor}, any other id through a
     * {@link NewContactEditor} of a new raw contact.
     */
    private final class Editor implements TreeEditor<AddressBook>
    {
        /**
         * The address book itself is fixed; only its contact subtrees can change.
         */
        @Override
        public void delete()
        {
            throw new UnsupportedOperationException("An address book can't be deleted");
        }


        @Override
        public <V> void deleteEntity(Id<V> id)
        {
            throw new UnsupportedOperationException("An address book holds only contacts");
        }


        @Override
        public void deleteEntity(HashId id)
        {
            throw new UnsupportedOperationException("An address book holds only contacts");
        }


        @Override
        public <V> void putEntity(Entity<V> entity)
        {
            throw new UnsupportedOperationException("An address book holds only contacts");
        }


        @SuppressWarnings("unchecked")
        @Override
        public <V> TreeEditor<V> subtreeEditor(Id<V> id)
        {
            // An id without a cached row gets a new-contact editor; any other id gets the editor
            // of its existing raw contact.
            RowSnapshot<RawContacts> row = rows().get(id);
            if (row == null)
            {
                // A virtual row on the raw contacts table stands for a row that is yet to be
                // inserted; the id is taken as a contact id.
                return (TreeEditor<V>) new NewContactEditor(new VirtualRowSnapshot<>(backend.rawContacts().table()), backend, queue, (Id<Contact>) id);
            }
            Iterable<RowSnapshot<ContactsContract.Data>> dataRows = new org.dmfs.android.contentpal.rowsets.Frozen<>(
                    new RawContactDataRows<>(backend.data(), FullDataProjection.INSTANCE, row));
            // Frozen defers building the index of data rows by entity id until the editor first
            // asks for it, then keeps the result.
            return (TreeEditor<V>) new ExistingContactEditor(row, backend, queue, new Frozen<>(() -> {
                Map<Id<?>, RowSnapshot<ContactsContract.Data>> indexed = new HashMap<>();
                for (RowSnapshot<ContactsContract.Data> dataRow : dataRows)
                {
                    org.dmfs.jems.optional.Optional<Entity<?>> entity = entityFunction.value(dataRow.values());
                    // Data rows the entity function does not recognize give an absent value and
                    // are left out of the index.
                    if (entity.isPresent())
                    {
                        // Two data rows that map to the same entity id leave only the later one.
                        indexed.put(entity.value().id(), dataRow);
                    }
                }
                return indexed;
            }));
        }


        @Override
        public void commit(String version, OnCommitCallback<AddressBook> callback) throws EditorException
        {
            // Changes are committed per contact through their own editors, never at the address
            // book level.
            throw new UnsupportedOperationException("Commit the contacts, not the address book");
        }
    }
}
