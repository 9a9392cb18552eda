/*
 * Declares a web address of a contact whose id is the address text itself, so identical addresses
 * share one id.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A web address of a contact.
 */
public interface Url extends Entity<Url>
{
    /**
     * Taken verbatim, so addresses differing only in case or a trailing slash get different ids.
     */
    Type<Url> TYPE = new NamedType<>("url", entity -> new StringId<>(Url.TYPE, entity.url()));

    String url();
}
