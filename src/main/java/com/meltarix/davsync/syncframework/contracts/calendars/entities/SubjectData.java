/*
 * Declares the optional title and description of an event instance, and all SubjectData share the
 * fixed id SubjectData.ID, so the id stays the same when the title or description changes.
 */
package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.jems.optional.Optional;

/**
 * What an event instance is about: its title and description.
 */
public interface SubjectData extends Entity<SubjectData>
{
    Type<SubjectData> TYPE = new NamedType<>("subject", entity -> SubjectData.ID);
    Id<SubjectData> ID = new StringId<>(TYPE, "subject");

    Optional<String> title();

    Optional<String> description();
}
