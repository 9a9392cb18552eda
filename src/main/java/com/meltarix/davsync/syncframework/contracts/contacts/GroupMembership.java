package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The membership of a contact in a group (a vCard category), by group name.
 */
public interface GroupMembership extends Entity<GroupMembership>
{
    Type<GroupMembership> TYPE = new NamedType<>("groupmembership", entity -> new StringId<>(GroupMembership.TYPE, entity.groupName()));

    String groupName();
}
