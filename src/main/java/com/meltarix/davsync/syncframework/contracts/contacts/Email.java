package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An email address. Its type is a ContactsContract email type code (1 home, 2 work, 3 other, 4 mobile).
 */
public interface Email extends Entity<Email>
{
    Type<Email> TYPE = new NamedType<>("email", entity -> new StringId<>(Email.TYPE, entity.address().trim().toLowerCase(java.util.Locale.ROOT)));

    String address();

    int getType();
}
