package com.meltarix.portal.coms.rest.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the legacy contacts service's contact list ({@code {"contact": [...]}}).
 */
public final class Contacts
{
    private List<Contact> contact = new ArrayList<>();


    public List<Contact> getContact()
    {
        return contact;
    }


    public void setContact(List<Contact> contact)
    {
        this.contact = contact == null ? new ArrayList<>() : contact;
    }
}
