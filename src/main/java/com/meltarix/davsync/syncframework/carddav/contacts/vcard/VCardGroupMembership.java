/*
 * Wraps a single category string from a vCard as a GroupMembership whose group name is that string
 * unchanged.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A {@link GroupMembership} of one vCard category.
 */
public final class VCardGroupMembership implements GroupMembership
{
    /**
     * Holds the category text as found in the vCard; AddGroupMembership matches on this same value
     * when adding a membership.
     */
    private final String category;


    public VCardGroupMembership(String category)
    {
        this.category = category;
    }


    @Override
    public Id<GroupMembership> id()
    {
        return GroupMembership.TYPE.idOf(this);
    }


    @Override
    public String groupName()
    {
        return category;
    }
}
