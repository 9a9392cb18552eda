/*
 * Declares the status entity of an event instance, and its id is always the fixed StatusData.ID
 * whatever the status value, so two StatusData with different statuses share one id.
 */
package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The status of an event instance.
 */
public interface StatusData extends Entity<StatusData>
{
    Type<StatusData> TYPE = new NamedType<>("status", entity -> StatusData.ID);
    Id<StatusData> ID = new StringId<>(TYPE, "status");

    Status status();

    /**
     * The iCalendar event status values.
     */
    enum Status
    {
        /**
         * There is no value for a missing status, unlike ClassificationData with its DEFAULT.
         */
        TENTATIVE,
        CONFIRMED,
        CANCELLED
    }
}
