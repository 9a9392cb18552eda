package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;
import org.dmfs.jems.optional.Optional;

/**
 * The birthday of a contact; the year may be unknown. A contact has at most one, so its id is fixed.
 */
public interface Birthday extends Entity<Birthday>
{
    Type<Birthday> TYPE = new NamedType<>("birthday", entity -> Birthday.ID);
    Id<Birthday> ID = new StringId<>(TYPE, "birthday");

    Optional<Integer> year();

    /**
     * 1 to 12.
     */
    int month();

    int day();
}
