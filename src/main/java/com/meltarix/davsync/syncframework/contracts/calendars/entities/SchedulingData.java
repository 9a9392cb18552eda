/*
 * Declares the organizer entity of an event instance, and every SchedulingData maps to the fixed
 * SchedulingData.ID, so entities with different organizers still compare as the same one by id.
 */
package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.jems.optional.Optional;

/**
 * Who organizes an event instance (its organizer address, absent without one).
 */
public interface SchedulingData extends Entity<SchedulingData>
{
    Type<SchedulingData> TYPE = new NamedType<>("scheduling", entity -> SchedulingData.ID);
    /**
     * Built from TYPE, which must already be initialized here, while TYPE's lambda reads this
     * field only when it runs.
     */
    Id<SchedulingData> ID = new StringId<>(TYPE, "scheduling");

    Optional<String> organizer();
}
