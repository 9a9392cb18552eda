/*
 * Writes a Name into a vCard as a fresh N property, replacing any earlier one. It sets FN to the
 * display name or, when that is null or empty, to a name built from the parts.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Name;

import ezvcard.VCard;
import ezvcard.property.StructuredName;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} which sets the structured and the formatted name of a {@link VCard}.
 */
public final class PutName implements Procedure<VCard>
{
    private final Name name;


    public PutName(Name name)
    {
        this.name = name;
    }


    @Override
    public void process(VCard vcard)
    {
        StructuredName n = new StructuredName();
        n.setGiven(name.givenName());
        n.setFamily(name.familyName());
        // Null middle name, prefix and suffix are skipped, so the lists get no null entries; given
        // and family names are set even when null.
        if (name.middleName() != null)
        {
            n.getAdditionalNames().add(name.middleName());
        }
        if (name.prefix() != null)
        {
            n.getPrefixes().add(name.prefix());
        }
        if (name.suffix() != null)
        {
            n.getSuffixes().add(name.suffix());
        }
        vcard.setStructuredName(n);
        String displayName = name.displayName();
        if (displayName == null || displayName.isEmpty())
        {
            StringBuilder built = new StringBuilder();
            for (String part : new String[] { name.prefix(), name.givenName(), name.middleName(), name.familyName(), name.suffix() })
            {
                if (part != null && !part.isEmpty())
                {
                    // A space goes only between non-empty parts. For example, prefix "Dr.", given
                    // "Ann", middle null, family "Lee" and suffix "" give "Dr. Ann Lee". With
                    // every part empty, FN becomes "".
                    built.append(built.length() > 0 ? " " : "").append(part);
                }
            }
            displayName = built.toString();
        }
        // FN is required by vCard 3 and 4, so it is always written
        vcard.setFormattedName(displayName);
    }
}
