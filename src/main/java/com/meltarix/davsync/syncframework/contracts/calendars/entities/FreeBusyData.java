package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * Whether an event instance makes the user busy (iCalendar TRANSP OPAQUE) or not (TRANSPARENT).
 */
public interface FreeBusyData extends Entity<FreeBusyData>
{
    Type<FreeBusyData> TYPE = new NamedType<>("freebusy", entity -> FreeBusyData.ID);
    Id<FreeBusyData> ID = new StringId<>(TYPE, "freebusy");

    boolean busy();
}
