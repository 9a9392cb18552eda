/*
 * Declares a note on a contact whose id is its full text, so notes with identical text share one
 * id and editing the text changes the id.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * A note on a contact.
 */
public interface Note extends Entity<Note>
{
    /**
     * The text is used as is, with no trimming or lowercasing as Email does.
     */
    Type<Note> TYPE = new NamedType<>("note", entity -> new StringId<>(Note.TYPE, entity.note()));

    String note();
}
