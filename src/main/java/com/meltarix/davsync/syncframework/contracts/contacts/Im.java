package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An instant messaging address: the protocol (like xmpp), the handle, and a label shown with it (may be empty).
 */
public interface Im extends Entity<Im>
{
    Type<Im> TYPE = new NamedType<>("im", entity -> new StringId<>(Im.TYPE, entity.protocol() + ":" + entity.handle()));

    String protocol();

    String handle();

    String label();
}
