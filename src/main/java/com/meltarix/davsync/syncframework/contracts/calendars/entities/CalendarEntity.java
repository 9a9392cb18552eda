package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.jems.optional.Optional;

/**
 * The properties of a calendar: its name, whether the user may write to it and its color. A calendar has one.
 */
public interface CalendarEntity extends Entity<CalendarEntity>
{
    Type<CalendarEntity> TYPE = new NamedType<>("calendar", entity -> CalendarEntity.ID);
    Id<CalendarEntity> ID = new StringId<>(TYPE, "calendar");

    String name();

    boolean writable();

    Optional<Integer> color();
}
