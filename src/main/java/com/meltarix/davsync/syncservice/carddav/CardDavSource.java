/*
 * Syncs contacts from a CardDAV address book on the server into the device's contacts. prepare
 * fetches an OAuth2 token and keeps it as a Bearer header value in authorization. directory and
 * changeSet pass that value to every CardDavCollection they create, so prepare must succeed before
 * either is called. changeSet compares the server's ETags with the device's contact versions and
 * builds one deferred operation for each contact to add, update or delete; vCards are downloaded
 * only when an operation is applied. EmptyContact stands in for the device side of a contact the
 * device does not have yet.
 */
package com.meltarix.davsync.syncservice.carddav;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.meltarix.davsync.davclient.okhttp.DefaultExecutor;
import com.meltarix.davsync.syncframework.carddav.contacts.UpdatedCardDavContactChangeSet;
import com.meltarix.davsync.syncframework.contracts.contacts.AddressBook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.SyncAdapter;
import com.meltarix.davsync.syncservice.SyncSource;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import de.web.mobile.android.mail.R;

import org.dmfs.android.syncstate.SyncState;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.ListObjectBuilder;
import org.dmfs.xmlobjects.builder.StringObjectBuilder;

import timber.log.Timber;

/**
 * The CardDAV side of the contacts sync, the dominant one: the account's address book collection on the server
 * ({@code R.string.davsync_carddav_path} below the sync service URL), reached with an OAuth2 token of the account.
 * Its change set brings every contact whose ETag differs from the device's version to the device and removes from the
 * device the contacts the server no longer has.
 * <p>
 * It also keeps, in the sync state, the source IDs of the contacts seen at the end of the last run, so contacts that
 * lose their source ID on some devices can be recognised.
 */
public final class CardDavSource implements SyncSource<AddressBook>
{
    private static final String NAMESPACE = "com.meltarix.syncstate";

    /**
     * A single source id element; it serves as the item builder of SOURCE_IDS, and both are
     * registered in SyncAdapter.XML_CONTEXT under NAMESPACE.
     */
    private static final ElementDescriptor<String> SOURCE_ID = ElementDescriptor.register(QualifiedName.get(NAMESPACE, "sourceid"),
            StringObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT);

    /**
     * The source IDs of the contacts, as a list of strings.
     */
    public static final ElementDescriptor<List<String>> SOURCE_IDS = ElementDescriptor.register(QualifiedName.get(NAMESPACE, "sourceids"),
            new ListObjectBuilder<>(SOURCE_ID), SyncAdapter.XML_CONTEXT);

    private final Context context;
    private final Account account;
    private final HttpRequestExecutor executor;
    /**
     * The address book URI, fixed at construction.
     */
    private final URI collection;
    /**
     * The Bearer header value set by prepare; it stays null until prepare has got a token.
     */
    private String authorization;


    public CardDavSource(Context context, Account account)
    {
        this.context = context;
        this.account = account;
        this.executor = new DefaultExecutor(context);
        // URI.resolve follows relative-reference rules, so a path without a leading slash replaces
        // the last segment of the service URL instead of being appended to it.
        this.collection = URI.create(context.getString(R.string.davsync_service_url)).resolve(context.getString(R.string.davsync_carddav_path));
    }


    /**
     * Gets an access token for the account; without one the run ends (counted as an auth error).
     */
    @Override
    public boolean prepare(Context context, SyncState syncState, Bundle extras, SyncResult syncResult) throws IOException
    {
        try
        {
            // Blocks until the account manager answers; with true, a token that needs the user's
            // input leads to a notification for the user and a null return instead of a prompt.
            String token = AccountManager.get(context).blockingGetAuthToken(account, context.getString(R.string.davsync_oauth_scope), true);
            if (token == null)
            {
                syncResult.stats.numAuthExceptions++;
                return false;
            }
            // Kept for the collections that directory and changeSet build later.
            authorization = "Bearer " + token;
            return true;
        }
        catch (AuthenticatorException | OperationCanceledException e)
        {
            Timber.e(e, "No access token for the address book");
            syncResult.stats.numAuthExceptions++;
            return false;
        }
    }


    @Override
    public Directory<AddressBook> directory(SyncState syncState)
    {
        // A fresh collection on each call, carrying the current token.
        return new CardDavCollection(executor, collection, authorization);
    }


    @Override
    public ChangeSet<AddressBook> changeSet(Directory<AddressBook> device, SyncState syncState) throws IOException, ProtocolError, ProtocolException
    {
        CardDavCollection server = new CardDavCollection(executor, collection, authorization);
        // All resources of the collection keyed by URI, with their ETags; the device is compared
        // against this single snapshot.
        Map<URI, String> etags = server.etags();
        List<TreeOperation<AddressBook>> operations = new ArrayList<>();
        for (Map.Entry<URI, String> resource : etags.entrySet())
        {
            // The server URI itself is the contact id, so the two sides are matched by URI.
            Id<Contact> id = new UriId<>(Contact.TYPE, resource.getKey());
            boolean known = device.contains(id);
            // The device's version of a contact is the ETag it was last committed with, so an
            // equal ETag means nothing changed. Example: the server has A with ETag "7" and B with
            // "3", and the device has A at "7" and C; A is skipped, B gets an operation built on
            // an EmptyContact, and C is deleted by the second loop.
            if (known && resource.getValue().equals(device.directory(id).version()))
            {
                continue;
            }
            // Deferred: the vCard is fetched and the device contact read only when the operation
            // is applied to an editor, not while the change set is built; known and id are
            // captured from this iteration.
            operations.add(editor -> {
                Directory<Contact> local = known ? device.directory(id) : new EmptyContact(id);
                TreeEditor<Contact> contactEditor = editor.subtreeEditor(id);
                TreeTransformation<Contact> transformation = new UpdatedCardDavContactChangeSet(id,
                        server.adapter(server.vCard(resource.getKey())), local).treeTransformation();
                while (transformation.hasNext())
                {
                    transformation.next().apply(contactEditor);
                }
                // The ETag becomes the contact's version on the device, which the skip test above
                // compares on the next run; the callback does nothing.
                contactEditor.commit(resource.getValue(), new OnCommitCallback.OnCommit<>((committedId, version) -> {
                }));
            });
        }
        // Every device contact that is missing from the server listing is removed from the device.
        for (Id<?> localId : device)
        {
            // This matches only when a device id's string form is exactly the server's URI key.
            if (!etags.containsKey(URI.create(localId.toString())))
            {
                // The cast assumes that every id in the device address book is a contact id.
                @SuppressWarnings("unchecked")
                Id<Contact> contactId = (Id<Contact>) localId;
                operations.add(editor -> {
                    TreeEditor<Contact> contactEditor = editor.subtreeEditor(contactId);
                    contactEditor.delete();
                    // The deletion is committed with an empty version; the callback does nothing.
                    contactEditor.commit("", new OnCommitCallback.OnCommit<>((committedId, version) -> {
                    }));
                });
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
                // Each call starts a new iterator over the same operations list, so the
                // transformation can be obtained more than once.
                return new TreeTransformation.DelegatingTreeTransformation<>(operations.iterator());
            }
        };
    }


    @Override
    public void commit()
    {
        // every contact is written to the server when its editor commits
    }


    @Override
    public void cleanup(SyncState syncState)
    {
        // nothing is left over on the server side
    }


    /**
     * The device side of a contact it does not have yet.
     */
    private static final class EmptyContact implements Contact
    {
        private final Id<Contact> id;


        private EmptyContact(Id<Contact> id)
        {
            this.id = id;
        }


        @Override
        public String version()
        {
            return "";
        }


        @Override
        public <V> boolean contains(Id<V> entityId)
        {
            return false;
        }


        @Override
        public <V> Entity<V> entity(Id<V> entityId) throws NoSuchElementException
        {
            // There are no entities, so any lookup fails, matching contains, which always answers
            // false.
            throw new NoSuchElementException("New contact");
        }


        @Override
        public <V> Iterator<Entity<V>> entities(Type<V> type)
        {
            return Collections.emptyIterator();
        }


        @Override
        public <V> Directory<V> directory(Id<V> directoryId) throws NoSuchElementException
        {
            throw new NoSuchElementException("Contacts don't contain any directories.");
        }


        @Override
        public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
        {
            return Collections.emptyIterator();
        }


        @Override
        public Iterator<Transaction> transactions(TreeTransformation<Contact> treeTransformation)
        {
            // No transactions, because this side has nothing to write.
            return Collections.emptyIterator();
        }


        @Override
        public Id<Contact> id()
        {
            return id;
        }


        @Override
        public Iterator<Id<?>> iterator()
        {
            return Collections.emptyIterator();
        }
    }
}
