/*
 * Produces the change set that makes a contact's directory match a vCard. It keeps the id as given
 * and, when the transformation is requested, combines an update from the vCard with deletion of
 * every directory entry the vCard does not contain. All operations are created inside the supplier
 * rather than in the constructor.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.vcard.VCardAdapter;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.DelegatingChangeSet;
import com.meltarix.davsync.syncframework.defaults.DeleteEntityOperation;
import com.meltarix.davsync.syncframework.defaults.UpdateOperation;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.predicate.Predicate;

/**
 * A change set between a {@link Contact} and a {@link VCardAdapter} object.
 */
public final class UpdatedCardDavContactChangeSet extends DelegatingChangeSet<Contact>
{

    public UpdatedCardDavContactChangeSet(Id<Contact> id, VCardAdapter vcard, Directory<Contact> directory)
    {
        super(
                () -> id,
                () -> {
                    TreeOperation<Contact> update = new UpdateOperation<>(directory, vcard);
                    // True for ids absent from the vCard; for example, a phone removed on the
                    // server is no longer in the vCard and is selected.
                    Predicate<Id<?>> notExists = candidate -> !vcard.contains(candidate);
                    // Filters the directory's ids by that predicate, giving the entries to delete.
                    Iterable<Id<?>> toDelete = new Sieved<>(notExists, directory);
                    TreeOperation<Contact> delete = new DeleteEntityOperation<>(toDelete);
                    // Joins both operations so the returned transformation carries out the update
                    // and the deletions together.
                    TreeOperation<Contact> updateAndDelete = new CompositeOperation<>(update, delete);
                    return new TreeTransformation.DelegatingTreeTransformation<>(updateAndDelete);
                });
    }
}
