package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The UID an event instance (and every instance of the same event) carries.
 */
public interface InstanceMetaData extends Entity<InstanceMetaData>
{
    Type<InstanceMetaData> TYPE = new NamedType<>("instancemeta", entity -> InstanceMetaData.ID);
    Id<InstanceMetaData> ID = new StringId<>(TYPE, "instancemeta");

    String uid();
}
