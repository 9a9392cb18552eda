package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A phone number. Its type is a ContactsContract phone type code (1 home, 2 mobile, 3 work ...).
 */
public interface Phone extends Entity<Phone>
{
    Type<Phone> TYPE = new NamedType<>("phone", entity -> new StringId<>(Phone.TYPE, entity.number().replaceAll("[^0-9+*#]", "")));

    String number();

    int getType();
}
