package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The contacts of an account: a directory of {@link Contact}s. An account has one.
 */
public interface AddressBook extends Directory<AddressBook>
{
    Type<AddressBook> TYPE = new NamedType<>("addressbook", entity -> AddressBook.ID);
    Id<AddressBook> ID = new StringId<>(TYPE, "addressbook");
}
