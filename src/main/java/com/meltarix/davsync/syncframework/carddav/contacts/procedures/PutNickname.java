package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Nickname;

import ezvcard.VCard;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} which sets the nickname of a {@link VCard}, replacing any other.
 */
public final class PutNickname implements Procedure<VCard>
{
    private final Nickname nickname;


    public PutNickname(Nickname nickname)
    {
        this.nickname = nickname;
    }


    @Override
    public void process(VCard vcard)
    {
        vcard.setNickname(nickname.nickname());
    }
}
