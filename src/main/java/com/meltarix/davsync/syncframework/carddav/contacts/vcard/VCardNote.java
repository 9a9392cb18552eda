/*
 * Exposes a vCard NOTE property as a Note, reading its text on each call.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Note;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A {@link Note} backed by a vCard {@code NOTE} property.
 */
public final class VCardNote implements Note
{
    private final ezvcard.property.Note property;


    public VCardNote(ezvcard.property.Note property)
    {
        this.property = property;
    }


    @Override
    public Id<Note> id()
    {
        return Note.TYPE.idOf(this);
    }


    @Override
    public String note()
    {
        // A NOTE without a value reads as "", so callers always get a non-null string.
        return property.getValue() == null ? "" : property.getValue();
    }
}
