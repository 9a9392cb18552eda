/*
 * Declares where an event instance takes place, and every LocationData maps to the fixed
 * LocationData.ID, so two of them always share one id whatever their text.
 */
package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.jems.optional.Optional;

/**
 * Where an event instance takes place.
 */
public interface LocationData extends Entity<LocationData>
{
    /**
     * The lambda reads ID only when it is called, so declaring ID after TYPE is fine; ID itself
     * needs TYPE to be set first.
     */
    Type<LocationData> TYPE = new NamedType<>("location", entity -> LocationData.ID);
    Id<LocationData> ID = new StringId<>(TYPE, "location");

    /**
     * Absent when the instance names no location.
     */
    Optional<String> location();
}
