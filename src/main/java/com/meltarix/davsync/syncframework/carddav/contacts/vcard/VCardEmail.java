package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.provider.ContactsContract.CommonDataKinds;

import com.meltarix.davsync.syncframework.contracts.contacts.Email;
import com.meltarix.davsync.syncframework.model.Id;
import ezvcard.parameter.EmailType;

/**
 * A {@link Email} backed by a vCard {@code EMAIL} property.
 */
public final class VCardEmail implements Email
{
    private final ezvcard.property.Email property;


    public VCardEmail(ezvcard.property.Email property)
    {
        this.property = property;
    }


    @Override
    public Id<Email> id()
    {
        return Email.TYPE.idOf(this);
    }


    @Override
    public String address()
    {
        return property.getValue() == null ? "" : property.getValue();
    }


    /**
     * The Android email type of the TYPE parameters: home 1, work 2, other 3.
     */
    @Override
    public int getType()
    {
        return property.getTypes().contains(EmailType.HOME) ? CommonDataKinds.Email.TYPE_HOME : property.getTypes().contains(EmailType.WORK) ? CommonDataKinds.Email.TYPE_WORK : CommonDataKinds.Email.TYPE_OTHER;
    }
}
