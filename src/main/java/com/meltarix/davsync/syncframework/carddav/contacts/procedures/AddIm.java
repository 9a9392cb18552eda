package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Im;

import ezvcard.VCard;
import ezvcard.property.Impp;
import ezvcard.property.RawProperty;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} which adds an instant messaging address to a {@link VCard}; a label goes into an X-ABLabel of the same group.
 */
public final class AddIm implements Procedure<VCard>
{
    private final Im im;


    public AddIm(Im im)
    {
        this.im = im;
    }


    @Override
    public void process(VCard vcard)
    {
        Impp impp = new Impp(im.protocol(), im.handle());
        if (im.label() != null && !im.label().isEmpty())
        {
            String group = "item" + (vcard.getProperties().size() + 1);
            impp.setGroup(group);
            RawProperty label = vcard.addExtendedProperty("X-ABLabel", im.label());
            label.setGroup(group);
        }
        vcard.addImpp(impp);
    }
}
