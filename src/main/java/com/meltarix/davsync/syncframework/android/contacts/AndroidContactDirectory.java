/*
 * Exposes one raw Android contact and its data rows as a flat Contact node with no subdirectories
 * or transactions. The first constructor turns each data row's values into an optional entity
 * through the supplied function, drops absent results and collects the rest into a map keyed by
 * Node::id. The map is wrapped in Frozen, so it is built on first access and then reused. Lookup,
 * type filtering and id iteration all read that map, and each of them also treats Uid.ID as
 * present, although the Uid entity is never stored in the map.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidUid;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Node;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.utils.MapCollected;

import java.net.URI;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.iterators.SingletonIterator;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.jems.single.elementary.Frozen;

/**
 * A contact directory for android that represents one Android contact, it's contained data and has an optional uid.
 *
 */
public final class AndroidContactDirectory implements Contact
{
    private final RowSnapshot<RawContacts> rawContact;
    /**
     * Data entities keyed by their id; it never holds the Uid entity, which is built from the raw
     * contact row instead.
     */
    private final Single<? extends Map<? extends Id<?>, ? extends Entity<?>>> entities;

    public AndroidContactDirectory(final RowSnapshot<RawContacts> rowSnapshot,
            final Iterable<RowSnapshot<Data>> contactDataRows,
            final Function<? super RowDataSnapshot<Data>, ? extends Optional<? extends Entity<?>>> rowDataEntityFunction)
    {
        // The chain runs data rows to row values, then to optional entities, then keeps only
        // present values, then builds the id-to-entity map.
        this(rowSnapshot,
                new Frozen<>(new MapCollected<>(Node::id, new PresentValues<>(
                        new Mapped<>(rowDataEntityFunction, new Mapped<>(RowSnapshot::values, contactDataRows))))));
    }

    public AndroidContactDirectory(final RowSnapshot<RawContacts> rowSnapshot,
            final Single<? extends Map<? extends Id<?>, ? extends Entity<?>>> entitiesSingle)
    {
        this.rawContact = rowSnapshot;
        this.entities = entitiesSingle;
    }

    @Override
    public String version()
    {
        // The version is read from the raw contact's SYNC1 column, and an empty string stands in
        // when that column is absent.
        return new Backed<>(rawContact.values().data(RawContacts.SYNC1, s -> s), "").value();
    }

    @Override
    public <V> boolean contains(final Id<V> id)
    {
        // Uid.ID is reported as contained for every contact, whatever the map holds.
        return entities.value().containsKey(id) || Uid.ID.equals(id);
    }

    @Override
    public <V> Entity<V> entity(final Id<V> id) throws NoSuchElementException
    {
        if (Uid.ID.equals(id))
        {
            // A new Uid entity is built from the raw contact's values on each call.
            return (Entity<V>) new AndroidUid(rawContact.values());
        }

        // A missing key gives null, which NullSafe turns into an absent optional, so value()
        // throws NoSuchElementException.
        return (Entity<V>) new NullSafe<>(entities.value().get(id)).value();
    }

    @Override
    public <V> Iterator<Entity<V>> entities(final Type<V> type)
    {
        // Asking for the Uid type always yields exactly one entity.
        if (Uid.TYPE.equals(type))
        {
            // the uid entity is not typed by V, hence the unchecked cast
            return (Iterator<Entity<V>>) (Iterator<?>) new SingletonIterator<>(entity(Uid.ID));
        }
        // For any other type, map entries are filtered by the type of their key id and only the
        // entity values are returned.
        return (Iterator<Entity<V>>) (Iterator<?>) new Mapped<>(Map.Entry::getValue,
                new Sieved<>(entity -> type.equals(entity.getKey().type()),
                        entities.value().entrySet()))
                .iterator();
    }

    @Override
    public <V> Directory<V> directory(final Id<V> id) throws NoSuchElementException
    {
        // Contacts have no subdirectories
        throw new NoSuchElementException("Contacts don't contain any directories.");
    }

    @Override
    public <V> Iterator<? extends Directory<V>> directories(final Type<V> type)
    {
        return EmptyIterator.instance();
    }

    @Override
    public Iterator<Transaction> transactions(final TreeTransformation<Contact> treeTransformation)
    {
        return EmptyIterator.instance();
    }

    @Override
    public Iterator<Id<?>> iterator()
    {
        // The key set is cast unchecked to a set of wildcard ids so it can be joined with Uid.ID.
        Set<Id<?>> ids = (Set<Id<?>>) entities.value().keySet();
        Id<Uid> id = Uid.ID;
        Iterable<Id<?>>[] idIterables = new Iterable[] {ids, new SingletonIterable<>(id)};
        // Iteration yields every map key first and then Uid.ID last.
        return new Joined<Id<?>>(idIterables).iterator();
    }

    @Override
    public Id<Contact> id()
    {
        // The id is built from the SOURCE_ID column as a URI. An absent source id makes value()
        // throw, and invalid URI syntax makes URI.create throw IllegalArgumentException.
        return new UriId<>(Contact.TYPE, URI.create(rawContact.values().data(RawContacts.SOURCE_ID, s -> s).value()));
    }

}
