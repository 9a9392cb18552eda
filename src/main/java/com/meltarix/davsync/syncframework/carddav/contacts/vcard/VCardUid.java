/*
 * Adapts a vCard UID property to the contact Uid entity, and uid() reads the property's value on
 * each call rather than at construction.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A {@link Uid} backed by a vCard {@code UID} property.
 */
public final class VCardUid implements Uid
{
    private final ezvcard.property.Uid property;


    public VCardUid(ezvcard.property.Uid property)
    {
        this.property = property;
    }


    @Override
    public Id<Uid> id()
    {
        // Uid.TYPE maps every Uid to the fixed Uid.ID, so all Uid entities share one id.
        return Uid.TYPE.idOf(this);
    }


    @Override
    public String uid()
    {
        return property.getValue();
    }
}
