package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The UID of a contact (vCard UID), kept in the raw contact's SYNC2 column. A contact has at most one, so its id is fixed.
 */
public interface Uid extends Entity<Uid>
{
    Type<Uid> TYPE = new NamedType<>("uid", entity -> Uid.ID);
    Id<Uid> ID = new StringId<>(TYPE, "uid");

    String uid();
}
