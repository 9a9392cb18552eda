package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * Who may see an event instance (the iCalendar CLASS).
 */
public interface ClassificationData extends Entity<ClassificationData>
{
    Type<ClassificationData> TYPE = new NamedType<>("classification", entity -> ClassificationData.ID);
    Id<ClassificationData> ID = new StringId<>(TYPE, "classification");

    Classification classification();

    /**
     * The iCalendar classes; DEFAULT is an instance without one.
     */
    enum Classification
    {
        DEFAULT,
        CONFIDENTIAL,
        PRIVATE,
        PUBLIC
    }
}
