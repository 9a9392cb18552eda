/*
 * Appends one EMAIL property to a vCard, tagged HOME or WORK from the Android email type, without
 * touching the addresses already there.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import android.provider.ContactsContract.CommonDataKinds;

import com.meltarix.davsync.syncframework.contracts.contacts.Email;

import ezvcard.VCard;
import ezvcard.parameter.EmailType;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} which adds an email address, with its type, to a {@link VCard}.
 */
public final class AddEmail implements Procedure<VCard>
{
    private final Email email;


    public AddEmail(Email email)
    {
        this.email = email;
    }


    @Override
    public void process(VCard vcard)
    {
        int type = email.getType();
        if (type == CommonDataKinds.Email.TYPE_HOME)
        {
            vcard.addEmail(email.address(), EmailType.HOME);
        }
        else if (type == CommonDataKinds.Email.TYPE_WORK)
        {
            vcard.addEmail(email.address(), EmailType.WORK);
        }
        else
        {
            // Every other type, mobile or custom for instance, is written without a TYPE
            // parameter, so VCardEmail later reports it as TYPE_OTHER.
            vcard.addEmail(email.address());
        }
    }
}
