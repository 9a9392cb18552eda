/*
 * Replaces a vCard's ORG and TITLE with those of an Organization. Both are removed first, so a
 * null company, department or title clears what was there, and only the non-null parts are written
 * back.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Organization;

import ezvcard.VCard;
import ezvcard.property.Title;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} which sets company, department and job title of a {@link VCard}.
 */
public final class PutOrganization implements Procedure<VCard>
{
    private final Organization organization;


    public PutOrganization(Organization organization)
    {
        this.organization = organization;
    }


    @Override
    public void process(VCard vcard)
    {
        vcard.removeProperties(ezvcard.property.Organization.class);
        vcard.removeProperties(Title.class);
        if (organization.company() != null || organization.department() != null)
        {
            ezvcard.property.Organization org = new ezvcard.property.Organization();
            // An empty company keeps the department at the second ORG value, where
            // VCardOrganization reads it. Company null with department "Sales" gives ["",
            // "Sales"], which reads back as company "".
            org.getValues().add(organization.company() == null ? "" : organization.company());
            if (organization.department() != null)
            {
                org.getValues().add(organization.department());
            }
            vcard.setOrganization(org);
        }
        if (organization.title() != null)
        {
            vcard.addTitle(organization.title());
        }
    }
}
