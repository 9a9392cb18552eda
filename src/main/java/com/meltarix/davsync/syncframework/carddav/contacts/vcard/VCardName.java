/*
 * Reads a contact name straight from a vCard's N and FN properties on every call, so it reflects
 * the card's current state; the fixed id Name.ID means one name per card. Multi-valued N parts are
 * collapsed into single strings, and absent properties or empty lists yield null.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Name;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.VCard;
import ezvcard.property.FormattedName;
import ezvcard.property.StructuredName;

import java.util.List;

/**
 * The {@link Name} of a vCard: its {@code N} and {@code FN} properties. Every vCard has one, possibly empty.
 */
public final class VCardName implements Name
{
    private final VCard vCard;


    public VCardName(VCard vCard)
    {
        this.vCard = vCard;
    }


    @Override
    public Id<Name> id()
    {
        return Name.ID;
    }


    @Override
    public String displayName()
    {
        FormattedName formattedName = vCard.getFormattedName();
        return formattedName == null ? null : formattedName.getValue();
    }


    @Override
    public String givenName()
    {
        StructuredName n = vCard.getStructuredName();
        return n == null ? null : n.getGiven();
    }


    @Override
    public String familyName()
    {
        StructuredName n = vCard.getStructuredName();
        return n == null ? null : n.getFamily();
    }


    @Override
    public String middleName()
    {
        StructuredName n = vCard.getStructuredName();
        // Two additional names "Jo" and "Ann" read as "Jo Ann". PutName writes that back as one
        // entry, so a round trip turns two values into one.
        return n == null ? null : joined(n.getAdditionalNames());
    }


    @Override
    public String prefix()
    {
        StructuredName n = vCard.getStructuredName();
        return n == null ? null : joined(n.getPrefixes());
    }


    @Override
    public String suffix()
    {
        StructuredName n = vCard.getStructuredName();
        return n == null ? null : joined(n.getSuffixes());
    }


    private static String joined(List<String> values)
    {
        // An empty list gives null rather than "", which PutName treats as absent and skips.
        return values.isEmpty() ? null : String.join(" ", values);
    }
}
