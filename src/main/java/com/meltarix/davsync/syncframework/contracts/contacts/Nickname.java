package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The nickname of a contact. A contact has at most one, so its id is fixed.
 */
public interface Nickname extends Entity<Nickname>
{
    Type<Nickname> TYPE = new NamedType<>("nickname", entity -> Nickname.ID);
    Id<Nickname> ID = new StringId<>(TYPE, "nickname");

    String nickname();
}
