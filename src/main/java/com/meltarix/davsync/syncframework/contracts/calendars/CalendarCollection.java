package com.meltarix.davsync.syncframework.contracts.calendars;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The calendars of an account: a directory of {@link Calendar}s. An account has one.
 */
public interface CalendarCollection extends Directory<CalendarCollection>
{
    Type<CalendarCollection> TYPE = new NamedType<>("calendarcollection", entity -> CalendarCollection.ID);
    Id<CalendarCollection> ID = new StringId<>(TYPE, "calendarcollection");
}
