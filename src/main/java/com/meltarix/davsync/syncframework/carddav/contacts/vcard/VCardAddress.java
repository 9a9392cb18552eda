/*
 * Presents a vCard ADR property as an Android-style Address. Each getter reads the matching
 * ez-vcard field on every call, so later changes to the property show through, and fields the
 * property lacks may come back as null.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.provider.ContactsContract.CommonDataKinds;

import com.meltarix.davsync.syncframework.contracts.contacts.Address;
import com.meltarix.davsync.syncframework.model.Id;
import ezvcard.parameter.AddressType;

/**
 * A {@link Address} backed by a vCard {@code ADR} property.
 */
public final class VCardAddress implements Address
{
    private final ezvcard.property.Address property;


    public VCardAddress(ezvcard.property.Address property)
    {
        this.property = property;
    }


    @Override
    public Id<Address> id()
    {
        return Address.TYPE.idOf(this);
    }


    @Override
    public String street()
    {
        return property.getStreetAddress();
    }


    @Override
    public String poBox()
    {
        return property.getPoBox();
    }


    @Override
    public String city()
    {
        return property.getLocality();
    }


    @Override
    public String region()
    {
        return property.getRegion();
    }


    @Override
    public String postcode()
    {
        return property.getPostalCode();
    }


    @Override
    public String country()
    {
        return property.getCountry();
    }


    /**
     * The Android postal type of the TYPE parameters: home 1, work 2, other 3.
     */
    @Override
    public int getType()
    {
        // HOME is checked before WORK, so a property typed both work and home reports TYPE_HOME.
        // One with neither, such as only POSTAL, reports TYPE_OTHER, which AddAddress writes back
        // without a type.
        return property.getTypes().contains(AddressType.HOME) ? CommonDataKinds.StructuredPostal.TYPE_HOME : property.getTypes().contains(AddressType.WORK) ? CommonDataKinds.StructuredPostal.TYPE_WORK : CommonDataKinds.StructuredPostal.TYPE_OTHER;
    }
}
