package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The attendees of an instance: a directory of {@link com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData}. An instance has one.
 */
public interface Attendees extends Directory<Attendees>
{
    Type<Attendees> TYPE = new NamedType<>("attendees", entity -> Attendees.ID);
    Id<Attendees> ID = new StringId<>(TYPE, "attendees");
}
