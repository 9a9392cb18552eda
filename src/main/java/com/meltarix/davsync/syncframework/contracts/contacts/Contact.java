package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A contact: a directory of contact data entities (name, phones, emails ...).
 */
public interface Contact extends Directory<Contact>
{
    Type<Contact> TYPE = new NamedType<>("contact", Contact::id);
}
