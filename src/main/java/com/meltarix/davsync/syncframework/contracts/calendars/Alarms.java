package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The alarms of an instance: a directory of {@link com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData}. An instance has one.
 */
public interface Alarms extends Directory<Alarms>
{
    Type<Alarms> TYPE = new NamedType<>("alarms", entity -> Alarms.ID);
    Id<Alarms> ID = new StringId<>(TYPE, "alarms");
}
