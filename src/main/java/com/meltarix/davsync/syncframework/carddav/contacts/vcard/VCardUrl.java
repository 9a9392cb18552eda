/*
 * Adapts a vCard URL property to the contact Url entity, whose value also serves as its id through
 * Url.TYPE.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Url;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A {@link Url} backed by a vCard {@code URL} property.
 */
public final class VCardUrl implements Url
{
    private final ezvcard.property.Url property;


    public VCardUrl(ezvcard.property.Url property)
    {
        this.property = property;
    }


    @Override
    public Id<Url> id()
    {
        return Url.TYPE.idOf(this);
    }


    @Override
    public String url()
    {
        // A missing value yields an empty string instead of null.
        return property.getValue() == null ? "" : property.getValue();
    }
}
