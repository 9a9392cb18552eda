package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A postal address. Its type is a ContactsContract postal type code (1 home, 2 work, 3 other). Parts it lacks are null.
 */
public interface Address extends Entity<Address>
{
    Type<Address> TYPE = new NamedType<>("address", entity -> new StringId<>(Address.TYPE, String.join("\\n", String.valueOf(entity.street()), String.valueOf(entity.postcode()), String.valueOf(entity.city()), String.valueOf(entity.region()), String.valueOf(entity.country()))));

    String street();

    String poBox();

    String city();

    String region();

    String postcode();

    String country();

    int getType();
}
