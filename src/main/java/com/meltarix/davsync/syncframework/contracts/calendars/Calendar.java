package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A calendar: a directory of {@link Event}s, with a {@link com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity} (name, access, color) and a {@link com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity}.
 */
public interface Calendar extends Directory<Calendar>
{
    Type<Calendar> TYPE = new NamedType<>("calendar", Calendar::id);
}
