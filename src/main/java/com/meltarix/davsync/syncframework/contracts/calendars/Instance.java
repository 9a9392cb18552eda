package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * One instance of an event (the master or an exception): its scalar entities and the {@link Alarms} and {@link Attendees} directories.
 */
public interface Instance extends Directory<Instance>
{
    Type<Instance> TYPE = new NamedType<>("instance", Instance::id);
}
