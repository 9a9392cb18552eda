package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.provider.ContactsContract.CommonDataKinds;

import com.meltarix.davsync.syncframework.contracts.contacts.Phone;
import com.meltarix.davsync.syncframework.model.Id;
import ezvcard.parameter.TelephoneType;

import java.util.List;

/**
 * A {@link Phone} backed by a vCard {@code TEL} property.
 */
public final class VCardPhone implements Phone
{
    private final ezvcard.property.Telephone property;


    public VCardPhone(ezvcard.property.Telephone property)
    {
        this.property = property;
    }


    @Override
    public Id<Phone> id()
    {
        return Phone.TYPE.idOf(this);
    }


    @Override
    public String number()
    {
        if (property.getText() != null)
        {
            return property.getText();
        }
        // tel: URIs carry the number without the scheme
        return property.getUri() == null ? "" : property.getUri().getNumber();
    }


    /**
     * The Android phone type of the TYPE parameters: cell, fax and pager first, then home or work; other (7) if none
     * fits.
     */
    @Override
    public int getType()
    {
        List<TelephoneType> types = property.getTypes();
        boolean work = types.contains(TelephoneType.WORK);
        boolean home = types.contains(TelephoneType.HOME);
        if (types.contains(TelephoneType.CELL))
        {
            return work ? CommonDataKinds.Phone.TYPE_WORK_MOBILE : CommonDataKinds.Phone.TYPE_MOBILE;
        }
        if (types.contains(TelephoneType.FAX))
        {
            return work ? CommonDataKinds.Phone.TYPE_FAX_WORK : home ? CommonDataKinds.Phone.TYPE_FAX_HOME : CommonDataKinds.Phone.TYPE_OTHER_FAX;
        }
        if (types.contains(TelephoneType.PAGER))
        {
            return work ? CommonDataKinds.Phone.TYPE_WORK_PAGER : CommonDataKinds.Phone.TYPE_PAGER;
        }
        return work ? CommonDataKinds.Phone.TYPE_WORK : home ? CommonDataKinds.Phone.TYPE_HOME : CommonDataKinds.Phone.TYPE_OTHER;
    }
}
