package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A vCard seen as the contact entities it holds, which can be changed entity by entity.
 */
public interface VCardAdapter extends Iterable<Entity<?>>
{
    <T> boolean contains(Id<T> id);

    /**
     * Removes the entity with the given id; unknown ids are ignored.
     */
    void delete(Id<?> id);

    /**
     * Removes the entity whose id has the given hash; unknown hashes are ignored.
     */
    void delete(HashId hashId);

    /**
     * Writes the entity into the vCard, replacing the one with the same id.
     */
    <T> void update(Entity<T> entity);
}
