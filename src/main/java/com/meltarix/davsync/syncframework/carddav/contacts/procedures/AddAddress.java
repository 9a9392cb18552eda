/*
 * Copies the seven address fields of an Address into a new vCard ADR property. It marks the
 * property HOME or WORK when the Android postal type says so, and appends it to the card, leaving
 * existing addresses in place.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import android.provider.ContactsContract.CommonDataKinds;

import com.meltarix.davsync.syncframework.contracts.contacts.Address;

import ezvcard.VCard;
import ezvcard.parameter.AddressType;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} which adds a postal address, with its type, to a {@link VCard}.
 */
public final class AddAddress implements Procedure<VCard>
{
    private final Address address;


    public AddAddress(Address address)
    {
        this.address = address;
    }


    @Override
    public void process(VCard vcard)
    {
        ezvcard.property.Address adr = new ezvcard.property.Address();
        adr.setStreetAddress(address.street());
        adr.setPoBox(address.poBox());
        adr.setLocality(address.city());
        adr.setRegion(address.region());
        adr.setPostalCode(address.postcode());
        adr.setCountry(address.country());
        // Any other Android type, such as TYPE_OTHER or a custom one, gets no TYPE parameter.
        // VCardAddress reads a property without HOME or WORK back as TYPE_OTHER.
        if (address.getType() == CommonDataKinds.StructuredPostal.TYPE_HOME)
        {
            adr.getTypes().add(AddressType.HOME);
        }
        else if (address.getType() == CommonDataKinds.StructuredPostal.TYPE_WORK)
        {
            adr.getTypes().add(AddressType.WORK);
        }
        vcard.addAddress(adr);
    }
}
