package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.jems.optional.Optional;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Duration;

/**
 * When an event instance takes place: its start and its duration. An instance has one.
 */
public interface InstantData extends Entity<InstantData>
{
    Type<InstantData> TYPE = new NamedType<>("instant", entity -> InstantData.ID);
    Id<InstantData> ID = new StringId<>(TYPE, "instant");

    DateTime dtStart();

    Duration duration();

    /**
     * The recurrence rule (RRULE value) of a master instance; absent for a single event and an exception.
     */
    Optional<String> recurrenceRule();
}
