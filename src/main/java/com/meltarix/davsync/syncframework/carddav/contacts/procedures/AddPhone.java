/*
 * Adds a phone number to a vCard as a telephone property whose TYPE parameters come from a static
 * table keyed by the Android phone type code.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import android.provider.ContactsContract.CommonDataKinds;
import android.util.SparseArray;

import com.meltarix.davsync.syncframework.contracts.contacts.Phone;

import ezvcard.VCard;
import ezvcard.parameter.TelephoneType;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} which adds a phone number to a {@link VCard}.
 */
public final class AddPhone implements Procedure<VCard>
{
    /**
     * Supplies both the number and the type code that selects the table entry.
     */
    private final Phone phone;

    /**
     * The 10 is only the initial capacity; the static block adds eight entries.
     */
    private final static SparseArray<TelephoneType[]> TYPE_MAP = new SparseArray<>(10);

    // maps phone type codes to vCard telephone types
    static
    {
        // Each code maps to one or two vCard types. For example, TYPE_MOBILE yields HOME and CELL,
        // and TYPE_OTHER yields only VOICE.
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_HOME, new TelephoneType[] { TelephoneType.HOME, TelephoneType.VOICE });
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_OTHER, new TelephoneType[] { TelephoneType.VOICE });
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_WORK, new TelephoneType[] { TelephoneType.WORK, TelephoneType.VOICE });
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_MOBILE, new TelephoneType[] { TelephoneType.HOME, TelephoneType.CELL });
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_FAX_HOME, new TelephoneType[] { TelephoneType.HOME, TelephoneType.FAX });
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_FAX_WORK, new TelephoneType[] { TelephoneType.WORK, TelephoneType.FAX });
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_WORK_MOBILE, new TelephoneType[] { TelephoneType.WORK, TelephoneType.CELL });
        TYPE_MAP.append(CommonDataKinds.Phone.TYPE_OTHER_FAX, new TelephoneType[] { TelephoneType.FAX });
    }


    public AddPhone(Phone phone)
    {
        this.phone = phone;
    }


    /**
     * Each call adds another telephone property, so running this twice on one card duplicates the
     * number.
     */
    @Override
    public void process(VCard vcard)
    {
        // pass a copy, so we do not modify the array in the SparseArray
        TelephoneType[] types = TYPE_MAP.get(phone.getType(), new TelephoneType[0]);
        // A code missing from the table, such as TYPE_CUSTOM, gets the empty default array, so the
        // number is added with no TYPE parameters.
        vcard.addTelephoneNumber(phone.number(), types.clone());
    }
}
