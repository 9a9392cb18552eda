/*
 * Presents a VCard as a collection of contact entities and writes entity changes back to it. The
 * first call to entityMap parses the card into an id-to-entity cache and records each property it
 * came from, which delete later uses to remove it. update deletes the old value of multi-valued
 * kinds and then runs the procedure from EntityUpdateProcedureFunction. delete(HashId) maps a hash
 * to a regular id through a lazily built index.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.carddav.contacts.EntityUpdateProcedureFunction;
import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.contracts.contacts.Name;
import com.meltarix.davsync.syncframework.defaults.StringHashId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.VCard;
import ezvcard.property.Address;
import ezvcard.property.Birthday;
import ezvcard.property.Email;
import ezvcard.property.Impp;
import ezvcard.property.ListProperty;
import ezvcard.property.Nickname;
import ezvcard.property.Note;
import ezvcard.property.Organization;
import ezvcard.property.Photo;
import ezvcard.property.RawProperty;
import ezvcard.property.Telephone;
import ezvcard.property.Title;
import ezvcard.property.Uid;
import ezvcard.property.Url;
import ezvcard.property.VCardProperty;

import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dmfs.jems.function.FragileFunction;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

/**
 * A simple (and not very efficient) implementation of a {@link VCardAdapter} that wraps a {@link VCard}.
 */
public final class SimpleVCardAdapter implements VCardAdapter
{
    /**
     * One function per adapter, used by update to turn an entity into a VCard-changing procedure.
     */
    private final Function<? super Entity<?>, Procedure<? super VCard>> entityUpdateProcedureFunction = new EntityUpdateProcedureFunction();

    private final VCard vCard;
    private final FragileFunction<URI, byte[], Exception> photoFunction;
    /**
     * Cache filled once by entityMap and not refreshed by delete or update.
     */
    private final Map<Id<?>, Entity<?>> entities = new HashMap<>();
    /**
     * Only properties turned into entities by toEntity get an entry here. Organization, categories
     * and name do not, so delete handles them in separate branches.
     */
    private final Map<Id<?>, VCardProperty> propertyMap = new HashMap<>();
    /**
     * Filled on the first delete(HashId) call and not rebuilt afterwards.
     */
    private final Map<HashId, Id<?>> weakIdIdMap = new HashMap<>();


    public SimpleVCardAdapter(VCard vCard, FragileFunction<URI, byte[], Exception> photoFunction)
    {
        this.vCard = vCard;
        this.photoFunction = photoFunction;
    }


    /**
     * Map known vCard properties to entities.
     *
     * @param property
     *         the property to map.
     *
     * @return the entity corresponding to property, or {@code null}, if no such entity exists.
     */
    private Entity<?> toEntity(VCardProperty property)
    {
        // Uses exact class equality, so a subclass of these property classes yields null and is
        // skipped. Organization, Title, categories and name are handled in entityMap instead.
        return Address.class.equals(property.getClass())
                ? new VCardAddress((Address) property) : Birthday.class.equals(property.getClass())
                ? new VCardBirthday((Birthday) property) : Email.class.equals(property.getClass())
                ? new VCardEmail((Email) property) : Impp.class.equals(property.getClass())
                ? new VCardIm((Impp) property, labelOf((Impp) property)) : Nickname.class.equals(property.getClass())
                ? new VCardNickname((Nickname) property) : Note.class.equals(property.getClass())
                ? new VCardNote((Note) property) : Telephone.class.equals(property.getClass())
                ? new VCardPhone((Telephone) property) : Photo.class.equals(property.getClass())
                ? new VCardPhoto(photoFunction, (Photo) property) : Url.class.equals(property.getClass())
                ? new VCardUrl((Url) property) : Uid.class.equals(property.getClass())
                ? new VCardUid((Uid) property) : null;

    }


    /**
     * Return the value of the label corresponding to property value.
     *
     * @param property
     *         The property value (ex.: {@code Impp}).
     *
     * @return the label corresponding to property.
     */
    private String labelOf(Impp property)
    {
        final String propertyGroup = property.getGroup();
        if (propertyGroup == null)
        {
            return "";
        }

        for (VCardProperty p : vCard.getProperties())
        {
            // Finds the first raw X-ABLabel property that shares the Impp's group. An Impp without
            // a group, or with no such label, gets "".
            if (propertyGroup.equals(p.getGroup()) && p instanceof RawProperty)
            {
                RawProperty rawProperty = (RawProperty) p;
                if ("X-ABLabel".equalsIgnoreCase(rawProperty.getPropertyName()))
                {
                    return rawProperty.getValue();
                }
            }
        }
        return "";
    }


    /**
     * Get the {@link Map} of {@link Entity}s contained in this {@link VCardAdapter} instance. This method aggregates
     * the entities by parsing all known property types, adding them to an internal map and then returning that map.
     *
     * @return the map.
     */
    private Map<Id<?>, Entity<?>> entityMap()
    {
        // The cache check works because a name entity is always added below, so the map is never
        // empty after the first call and the card is parsed only once.
        if (entities.size() > 0)
        {
            return entities;
        }

        for (VCardProperty property : vCard.getProperties())
        {
            Entity<?> entity = toEntity(property);
            if (entity != null)
            {
                // If two properties yield equal ids, the later one replaces the earlier one in
                // both maps.
                entities.put(entity.id(), entity);
                propertyMap.put(entity.id(), property);
            }
        }

        Organization organization = vCard.getProperty(Organization.class);
        Title title = vCard.getProperty(Title.class);

        // Organization and Title become one entity; either may be null, but not both.
        if (organization != null || title != null)
        {
            Entity<com.meltarix.davsync.syncframework.contracts.contacts.Organization> entity = new VCardOrganization(organization, title);
            entities.put(entity.id(), entity);
        }

        ListProperty<String> categoriesProperty = vCard.getCategories();
        if (categoriesProperty != null)
        {
            for (String category : categoriesProperty.getValues())
            {
                Entity<GroupMembership> entity = new VCardGroupMembership(category);
                entities.put(entity.id(), entity);
            }
        }

        // Added even when the card has no name properties, so every adapter exposes a Name entity.
        Entity<Name> entity = new VCardName(vCard);
        entities.put(entity.id(), entity);

        return entities;
    }


    @Override
    public <T> boolean contains(Id<T> id)
    {
        return entityMap().containsKey(id);
    }


    @Override
    public void delete(Id<?> id)
    {
        // Called for its side effect of filling propertyMap and entities before the lookups below.
        entityMap();

        VCardProperty existing = propertyMap.get(id);
        // The UID property is in propertyMap but is excluded here, so it reaches the throwing UID
        // branch. Ids that match no branch are ignored without error.
        if (existing != null && !com.meltarix.davsync.syncframework.contracts.contacts.Uid.ID.equals(id))
        {
            String group = existing.getGroup();
            // A grouped property is removed together with every other property in its group, such
            // as the X-ABLabel that labelOf reads.
            vCard.removeProperty(existing);
            if (!TextUtils.isEmpty(group))
            {
                for (VCardProperty property : vCard.getProperties())
                {
                    if (group.equals(property.getGroup()))
                    {
                        vCard.removeProperty(property);
                    }
                }
            }
        }
        else if (com.meltarix.davsync.syncframework.contracts.contacts.Organization.TYPE.equals(id.type()))
        {
            // Any organization id removes all Organization and Title properties, since both feed
            // the same entity.
            vCard.removeProperties(Organization.class);
            vCard.removeProperties(Title.class);
        }
        else if (Name.ID.equals(id))
        {
            throw new UnsupportedOperationException("Removing the name of a contact is not supported");
        }
        else if (com.meltarix.davsync.syncframework.contracts.contacts.Uid.ID.equals(id))
        {
            throw new UnsupportedOperationException("Removing the UID of a contact is not supported");
        }
        else if (GroupMembership.TYPE.equals(id.type()))
        {
            // A group membership not in the cache means there is nothing to remove.
            Entity<?> entity = entities.get(id);
            if (entity == null)
            {
                return;
            }
            ListProperty<String> categoriesProperty = vCard.getCategories();
            if (categoriesProperty != null)
            {
                // Removes the category name from the card's categories list.
                categoriesProperty.getValues().remove(((GroupMembership) entity).groupName());
            }
        }
    }


    @Override
    public void delete(HashId toDelete)
    {
        if (weakIdIdMap.size() == 0)
        {
            // The index covers only ids present in the cached entity map.
            for (Id<?> id : entityMap().keySet())
            {
                // Keys are wrapped in StringHashId, and the lookup below wraps its argument the
                // same way so both sides compare alike.
                weakIdIdMap.put(new StringHashId((id.hashId())), id);
            }
        }

        Id<?> id = weakIdIdMap.get(new StringHashId(toDelete));
        // A hash with no matching id is ignored.
        if (id != null)
        {
            delete(id);
        }
    }


    @Override
    public Iterator<Entity<?>> iterator()
    {
        // Iterates the cached map, so entities added by update after the first parse are not
        // included.
        return entityMap().values().iterator();
    }


    @Override
    public <T> void update(Entity<T> entity)
    {
        // Ids outside this list have their existing property deleted first. For example, updating
        // a phone removes the old Telephone property before AddPhone adds the new one. Name and
        // Uid are listed, so update never reaches delete's throwing branches.
        if (!Arrays.asList(
                com.meltarix.davsync.syncframework.contracts.contacts.Birthday.ID,
                Name.ID,
                com.meltarix.davsync.syncframework.contracts.contacts.Nickname.ID,
                com.meltarix.davsync.syncframework.contracts.contacts.Organization.ID,
                com.meltarix.davsync.syncframework.contracts.contacts.Photo.ID,
                com.meltarix.davsync.syncframework.contracts.contacts.Uid.ID).contains(entity.id()))
        {
            delete(entity.id());
        }

        // An entity type that the function does not handle raises IllegalArgumentException here.
        Procedure<? super VCard> updateProcedure = entityUpdateProcedureFunction.value(entity);
        updateProcedure.process(vCard);
    }
}
