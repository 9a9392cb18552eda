package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Url;

import ezvcard.VCard;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} which adds a web address to a {@link VCard}.
 */
public final class AddUrl implements Procedure<VCard>
{
    private final Url url;


    public AddUrl(Url url)
    {
        this.url = url;
    }


    @Override
    public void process(VCard vcard)
    {
        vcard.addUrl(url.url());
    }
}
