/*
 * Combines one ORG and one TITLE property into a single Organization with the fixed id
 * Organization.ID. Company and department are read by position in the ORG values.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Organization;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.property.Title;

import java.util.List;

/**
 * An {@link Organization} of a vCard's {@code ORG} (company, then department) and {@code TITLE} properties; either may
 * be null.
 */
public final class VCardOrganization implements Organization
{
    private final ezvcard.property.Organization organization;
    private final Title title;


    public VCardOrganization(ezvcard.property.Organization organization, Title title)
    {
        this.organization = organization;
        this.title = title;
    }


    @Override
    public Id<Organization> id()
    {
        return Organization.ID;
    }


    @Override
    public String company()
    {
        return part(0);
    }


    @Override
    public String department()
    {
        return part(1);
    }


    @Override
    public String title()
    {
        return title == null ? null : title.getValue();
    }


    /**
     * Returns null when there is no ORG or it has too few values. ORG values ["Acme"] give company
     * "Acme" and department null, while ["", "Sales"] give company "".
     */
    private String part(int index)
    {
        if (organization == null)
        {
            return null;
        }
        List<String> values = organization.getValues();
        return values.size() > index ? values.get(index) : null;
    }
}
