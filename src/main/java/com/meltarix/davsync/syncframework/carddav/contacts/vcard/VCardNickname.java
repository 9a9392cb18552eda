package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Nickname;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A {@link Nickname} backed by a vCard {@code NICKNAME} property.
 */
public final class VCardNickname implements Nickname
{
    private final ezvcard.property.Nickname property;


    public VCardNickname(ezvcard.property.Nickname property)
    {
        this.property = property;
    }


    @Override
    public Id<Nickname> id()
    {
        return Nickname.TYPE.idOf(this);
    }


    @Override
    public String nickname()
    {
        // several nicknames are joined, as Android keeps one per contact
        return String.join(", ", property.getValues());
    }
}
