package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Note;

import ezvcard.VCard;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} which adds a note to a {@link VCard}.
 */
public final class AddNote implements Procedure<VCard>
{
    private final Note note;


    public AddNote(Note note)
    {
        this.note = note;
    }


    @Override
    public void process(VCard vcard)
    {
        vcard.addNote(note.note());
    }
}
