/*
 * Adapts a vCard IMPP property to an Im. The label comes in separately through the constructor,
 * because AddIm keeps a label in a companion X-ABLabel property rather than in IMPP itself.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Im;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.property.Impp;

/**
 * An {@link Im} backed by a vCard {@code IMPP} property and the label given to it.
 */
public final class VCardIm implements Im
{
    private final Impp property;
    private final String label;


    public VCardIm(Impp property, String label)
    {
        this.property = property;
        this.label = label;
    }


    @Override
    public Id<Im> id()
    {
        return Im.TYPE.idOf(this);
    }


    @Override
    public String protocol()
    {
        // A null protocol or handle becomes "", so these two never return null; the label is
        // returned as given and may be null.
        return property.getProtocol() == null ? "" : property.getProtocol();
    }


    @Override
    public String handle()
    {
        return property.getHandle() == null ? "" : property.getHandle();
    }


    @Override
    public String label()
    {
        return label;
    }
}
