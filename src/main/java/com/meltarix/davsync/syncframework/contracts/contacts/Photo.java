package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The photo of a contact, as JPEG or PNG bytes. A contact has at most one, so its id is fixed.
 */
public interface Photo extends Entity<Photo>
{
    Type<Photo> TYPE = new NamedType<>("photo", entity -> Photo.ID);
    Id<Photo> ID = new StringId<>(TYPE, "photo");

    byte[] photoData();
}
