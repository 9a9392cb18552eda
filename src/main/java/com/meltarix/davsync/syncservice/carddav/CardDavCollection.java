/*
 * Represents one CardDAV address book on the server as the contact directory the sync reads and
 * writes. The resource list and ETags come from a single PROPFIND that etags caches for the
 * object's lifetime, and contains, iterator and the editors all read that cache. Changes arrive
 * through transactions, where one shared Editor hands out a ContactEditor per contact. Each
 * ContactEditor collects puts and deletes and, on commit, loads the current vCard if there is one,
 * applies the changes with a VCardAdapter, writes it back, and reports the new ETag or the error
 * to the commit callback. The collection itself can't be edited or read as entities.
 */
package com.meltarix.davsync.syncservice.carddav;

import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.http.responsehandlers.MultistatusResponseHandler;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.VCardAdapter;
import com.meltarix.davsync.syncframework.contracts.contacts.AddressBook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.UriId;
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

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.VCardVersion;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.entities.EmptyHttpRequestEntity;
import org.dmfs.httpessentials.entities.TextRequestEntity;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.exceptions.UnexpectedStatusException;
import org.dmfs.httpessentials.responsehandlers.StringResponseHandler;
import org.dmfs.httpessentials.types.StructuredMediaType;
import org.dmfs.jems.iterator.decorators.Mapped;

/**
 * A CardDAV address book collection on the server. Its contacts (vCard resources and their ETags) are listed with one
 * PROPFIND; a contact's vCard is loaded when it is needed.
 */
public final class CardDavCollection implements AddressBook
{
    /**
     * Asks only for each member's ETag and resource type.
     */
    private final static String PROPFIND_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<d:propfind xmlns:d=\"DAV:\"><d:prop><d:getetag/><d:resourcetype/></d:prop></d:propfind>";

    private final HttpRequestExecutor executor;
    private final URI collection;
    private final String authorization;
    /**
     * Null until the first call to etags, then the cached listing, never refreshed.
     */
    private Map<URI, String> etags;


    public CardDavCollection(HttpRequestExecutor executor, URI collection, String authorization)
    {
        this.executor = executor;
        this.collection = collection;
        this.authorization = authorization;
    }


    /**
     * The ETags of the collection's vCards by their URI.
     */
    Map<URI, String> etags() throws IOException, ProtocolError, ProtocolException
    {
        if (etags == null)
        {
            Map<URI, String> result = new LinkedHashMap<>();
            // Depth 1 lists the collection and its direct members, not deeper levels.
            MultistatusReader reader = executor.execute(collection, new DavRequest<>(DavRequest.PROPFIND,
                    new TextRequestEntity(new StructuredMediaType("application", "xml", "UTF-8"), () -> PROPFIND_BODY),
                    new MultistatusResponseHandler(), "Depth", "1", "Authorization", authorization));
            while (reader.hasNext())
            {
                Response response = reader.next();
                URI href = response.href();
                // A path ending in "/" is the collection itself or a subcollection, and a member
                // whose ETag did not come back with status 200 is skipped too.
                if (!href.getPath().endsWith("/") && HttpStatus.OK.equals(response.propertyStatus(DavProperties.GETETAG)))
                {
                    result.put(href, response.propertyValue(DavProperties.GETETAG));
                }
            }
            // The map is kept in the order of the server's response.
            etags = result;
        }
        return etags;
    }


    VCard vCard(URI href) throws IOException, ProtocolError, ProtocolException
    {
        String text = executor.execute(href, new DavRequest<>(HttpMethod.GET, EmptyHttpRequestEntity.INSTANCE, new StringResponseHandler(),
                "Accept", "text/vcard", "Authorization", authorization));
        // Only the first vCard in the response is used; a body with none gives a
        // ProtocolException.
        VCard vCard = Ezvcard.parse(text).first();
        if (vCard == null)
        {
            throw new ProtocolException("No vCard at " + href);
        }
        return vCard;
    }


    /**
     * The vCard as contact entities; a photo given by URL is loaded from the server.
     */
    VCardAdapter adapter(VCard vCard)
    {
        return new SimpleVCardAdapter(vCard, uri -> {
            // A relative photo URI is resolved against the collection's URI.
            URI target = collection.resolve(uri);
            // The authorization header goes only to the collection's own origin; a photo on
            // another host gets a plain GET, and its body is read fully into memory.
            return executor.execute(target, new DavRequest<>(HttpMethod.GET,
                    EmptyHttpRequestEntity.INSTANCE, response -> {
                        try (InputStream in = response.responseEntity().contentStream())
                        {
                            return in.readAllBytes();
                        }
                    }, sameOrigin(collection, target) ? new String[] { "Authorization", authorization } : new String[0]));
        });
    }


    /**
     * Compares scheme and host ignoring case, and ports exactly; a URI without a port gives -1, so
     * an explicit default port counts as a different origin.
     */
    private static boolean sameOrigin(URI a, URI b)
    {
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }


    /**
     * Turns the listing's checked exceptions into an IllegalStateException for the interface
     * methods that can't throw them.
     */
    private Map<URI, String> etagsUnchecked()
    {
        try
        {
            return etags();
        }
        catch (IOException | ProtocolError | ProtocolException e)
        {
            throw new IllegalStateException("Can't list " + collection, e);
        }
    }


    @Override
    public String version()
    {
        // Always the empty string, so the collection itself carries no version.
        return "";
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        // True only for contact ids whose string is a listed vCard URI.
        return Contact.TYPE.equals(id.type()) && etagsUnchecked().containsKey(URI.create(id.toString()));
    }


    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        throw new NoSuchElementException("An address book holds only contacts");
    }


    @Override
    public <V> Iterator<Entity<V>> entities(Type<V> type)
    {
        return Collections.emptyIterator();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        throw new UnsupportedOperationException("Contacts are read through their change sets");
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        throw new UnsupportedOperationException("Contacts are read through their change sets");
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<AddressBook> treeTransformation)
    {
        Editor editor = new Editor();
        // Each operation becomes a transaction that runs it against the same Editor only when that
        // transaction is executed.
        return new Mapped<>(operation -> () -> operation.apply(editor), treeTransformation);
    }


    @Override
    public Id<AddressBook> id()
    {
        return AddressBook.ID;
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        // Copies the ids into a list, so the iterator doesn't see later changes to the cache.
        List<Id<?>> ids = new ArrayList<>();
        for (URI href : etagsUnchecked().keySet())
        {
            ids.add(new UriId<>(Contact.TYPE, href));
        }
        return ids.iterator();
    }


    private final class Editor implements TreeEditor<AddressBook>
    {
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


        /**
         * An editor of the vCard with the given URI; an id that is no URI of the collection (a new contact's UID)
         * gets a new resource named after it.
         */
        @SuppressWarnings("unchecked")
        @Override
        public <V> TreeEditor<V> subtreeEditor(Id<V> id)
        {
            // Only a UriId of a listed vCard edits an existing resource, with the ETag from the
            // listing.
            URI href = id instanceof UriId ? URI.create(id.toString()) : null;
            if (href != null && etagsUnchecked().containsKey(href))
            {
                return (TreeEditor<V>) new ContactEditor(href, etagsUnchecked().get(href));
            }
            // Keeps letters, digits, dot, underscore and hyphen; for example an id "abc@x!y"
            // becomes "abcxy.vcf" below the collection, and an id with none of these characters
            // gets a random UUID name.
            String name = id.toString().replaceAll("[^A-Za-z0-9._-]", "");
            return (TreeEditor<V>) new ContactEditor(collection.resolve((name.isEmpty() ? UUID.randomUUID().toString() : name) + ".vcf"), null);
        }


        @Override
        public void commit(String version, OnCommitCallback<AddressBook> callback)
        {
            throw new UnsupportedOperationException("Commit the contacts, not the address book");
        }
    }


    /**
     * Records the changes of one vCard and writes them with one PUT (or DELETE), conditional on the ETag it was read
     * with, so a change made on the server meanwhile is not overwritten.
     */
    private final class ContactEditor implements TreeEditor<Contact>
    {
        private final URI href;
        private final String etag;
        /**
         * Holds the entities to write, in the order they were put.
         */
        private final List<Entity<?>> puts = new ArrayList<>();
        /**
         * Holds both Id and HashId values, told apart again at commit.
         */
        private final List<Object> deletes = new ArrayList<>();
        private boolean deleted;


        private ContactEditor(URI href, String etag)
        {
            this.href = href;
            this.etag = etag;
        }


        @Override
        public void delete()
        {
            deleted = true;
        }


        @Override
        public <V> void deleteEntity(Id<V> id)
        {
            deletes.add(id);
        }


        @Override
        public void deleteEntity(HashId id)
        {
            deletes.add(id);
        }


        @Override
        public <V> void putEntity(Entity<V> entity)
        {
            puts.add(entity);
        }


        @Override
        public <V> TreeEditor<V> subtreeEditor(Id<V> id)
        {
            throw new UnsupportedOperationException("Contacts don't support subtrees.");
        }


        @Override
        public void commit(String version, OnCommitCallback<Contact> callback) throws EditorException, IOException, ProtocolError, ProtocolException
        {
            String newEtag;
            try
            {
                if (deleted)
                {
                    // Without an ETag the resource was never on the server, so there is nothing to
                    // delete and no request is sent.
                    if (etag != null)
                    {
                        executor.execute(href, new DavRequest<>(HttpMethod.DELETE, EmptyHttpRequestEntity.INSTANCE, expect(HttpStatus.NO_CONTENT, HttpStatus.OK),
                                "If-Match", etag, "Authorization", authorization));
                    }
                    newEtag = null;
                }
                else
                {
                    // A new contact starts from an empty 3.0 vCard; an existing one is downloaded
                    // again so the changes apply to its current content.
                    VCard vCard = etag == null ? new VCard(VCardVersion.V3_0) : vCard(href);
                    VCardAdapter adapter = adapter(vCard);
                    // Deletes run before puts, so an entity that is both deleted and put ends up
                    // present.
                    for (Object delete : deletes)
                    {
                        if (delete instanceof HashId)
                        {
                            adapter.delete((HashId) delete);
                        }
                        else
                        {
                            adapter.delete((Id<?>) delete);
                        }
                    }
                    for (Entity<?> entity : puts)
                    {
                        adapter.update(entity);
                    }
                    // A new resource is written with If-None-Match "*" and fails if one already
                    // exists there; an existing one is written with If-Match on its ETag. Either
                    // way the vCard is serialized as version 3.0.
                    newEtag = executor.execute(href, new DavRequest<>(HttpMethod.PUT,
                            new TextRequestEntity(new StructuredMediaType("text", "vcard", "UTF-8"), () -> Ezvcard.write(vCard).version(VCardVersion.V3_0).go()),
                            response -> {
                                expect(HttpStatus.CREATED, HttpStatus.NO_CONTENT, HttpStatus.OK).handleResponse(response);
                                // Without an ETag header in the response the new version is the
                                // empty string.
                                return response.headers().contains(DavHeaders.ETAG) ? response.headers().header(DavHeaders.ETAG).value() : "";
                            },
                            etag == null ? "If-None-Match" : "If-Match", etag == null ? "*" : etag, "Authorization", authorization));
                }
            }
            catch (IOException | ProtocolError | ProtocolException | RuntimeException e)
            {
                // Failed requests, unexpected statuses and runtime errors go to the callback's
                // onError, and onCommit is then not called.
                notifyError(callback, e);
                return;
            }
            try
            {
                // Reports the resource URI as the contact's id, so a new contact learns the URI it
                // was given.
                callback.onCommit(new UriId<>(Contact.TYPE, href), newEtag);
            }
            catch (Exception e)
            {
                // Exceptions thrown by the callback are wrapped in an EditorException.
                throw new EditorException("Can't complete the commit of " + href, e);
            }
        }


        private void notifyError(OnCommitCallback<Contact> callback, Exception e) throws EditorException
        {
            try
            {
                callback.onError(e);
            }
            catch (Exception rethrown)
            {
                throw new EditorException("Can't write " + href, rethrown);
            }
        }
    }


    private static org.dmfs.httpessentials.client.HttpResponseHandler<Void> expect(HttpStatus... statuses)
    {
        // Closes the response body without reading it, then accepts only the listed statuses; any
        // other status throws UnexpectedStatusException.
        return response -> {
            HttpStatus status = response.status();
            response.responseEntity().contentStream().close();
            for (HttpStatus expected : statuses)
            {
                if (expected.equals(status))
                {
                    return null;
                }
            }
            throw new UnexpectedStatusException(status, "Unexpected status");
        };
    }
}
