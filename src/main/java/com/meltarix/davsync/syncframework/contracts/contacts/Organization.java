package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The company, department and job title of a contact. Parts the contact lacks are null. A contact has at most one, so its id is fixed.
 */
public interface Organization extends Entity<Organization>
{
    Type<Organization> TYPE = new NamedType<>("organization", entity -> Organization.ID);
    Id<Organization> ID = new StringId<>(TYPE, "organization");

    String company();

    String department();

    String title();
}
