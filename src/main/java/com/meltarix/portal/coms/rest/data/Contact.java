/*
 * Holds one contact of the legacy contacts service as plain mutable fields: a uri, two name parts,
 * and lists of e-mail addresses and phone numbers.
 */
package com.meltarix.portal.coms.rest.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact of the legacy contacts service. The uri identifies it on the server and is kept as the raw contact's
 * source id.
 */
public final class Contact
{
    /**
     * Until a setter runs, the uri and both names are null.
     */
    private String uri;
    private String firstName;
    private String lastName;
    /**
     * Both lists start empty, and their setters turn null into a new empty list.
     */
    private List<String> email = new ArrayList<>();
    private List<String> phone = new ArrayList<>();


    public String getUri()
    {
        return uri;
    }


    public void setUri(String uri)
    {
        this.uri = uri;
    }


    public String getFirstName()
    {
        return firstName;
    }


    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }


    public String getLastName()
    {
        return lastName;
    }


    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }


    public List<String> getEmail()
    {
        return email;
    }


    public void setEmail(List<String> email)
    {
        // A non-null list is kept, not copied. Later changes by the caller show up through
        // getEmail.
        this.email = email == null ? new ArrayList<>() : email;
    }


    public List<String> getPhone()
    {
        return phone;
    }


    public void setPhone(List<String> phone)
    {
        // Works the same as setEmail. Null becomes a fresh empty list, and any other list is kept
        // as given.
        this.phone = phone == null ? new ArrayList<>() : phone;
    }
}
