package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An event: one calendar resource, a directory of its {@link Instance}s (the master and its exceptions).
 */
public interface Event extends Directory<Event>
{
    Type<Event> TYPE = new NamedType<>("event", Event::id);
}
