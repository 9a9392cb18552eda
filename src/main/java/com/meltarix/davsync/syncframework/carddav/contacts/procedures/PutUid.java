package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Uid;

import ezvcard.VCard;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} which sets the UID of a {@link VCard}.
 */
public final class PutUid implements Procedure<VCard>
{
    private final Uid uid;


    public PutUid(Uid uid)
    {
        this.uid = uid;
    }


    @Override
    public void process(VCard vcard)
    {
        vcard.setUid(new ezvcard.property.Uid(uid.uid()));
    }
}
