package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Locale;

import org.dmfs.jems.optional.Optional;

/**
 * An attendee of an event instance. Attendees with the same address (ignoring case) are the same attendee.
 */
public interface AttendeeData extends Entity<AttendeeData>
{
    Type<AttendeeData> TYPE = new NamedType<>("attendee",
            attendee -> new StringId<>(AttendeeData.TYPE, attendee.email().trim().toLowerCase(Locale.ROOT)));

    String email();

    Optional<String> name();

    Participation participation();

    /**
     * The iCalendar participation status of an attendee.
     */
    enum Participation
    {
        NEEDS_ACTION,
        ACCEPTED,
        DECLINED,
        TENTATIVE
    }
}
