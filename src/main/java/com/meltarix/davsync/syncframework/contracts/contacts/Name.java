package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The structured name of a contact. Parts the contact lacks are null. A contact has at most one, so its id is fixed.
 */
public interface Name extends Entity<Name>
{
    Type<Name> TYPE = new NamedType<>("name", entity -> Name.ID);
    Id<Name> ID = new StringId<>(TYPE, "name");

    String displayName();

    String givenName();

    String familyName();

    String middleName();

    String prefix();

    String suffix();
}
