package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The owner of a calendar: the addresses of the account it belongs to, the first one being the main one.
 */
public interface CalendarOwnerEntity extends Entity<CalendarOwnerEntity>
{
    Type<CalendarOwnerEntity> TYPE = new NamedType<>("calendarowner", entity -> CalendarOwnerEntity.ID);
    Id<CalendarOwnerEntity> ID = new StringId<>(TYPE, "calendarowner");

    Iterable<String> ownerAccounts();
}
