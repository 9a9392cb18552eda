/*
 * Records a group membership as a category name in the vCard's CATEGORIES, creating the property
 * on first use and appending to it afterwards.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;

import ezvcard.VCard;
import ezvcard.property.Categories;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} which adds a category (group) to a {@link VCard}, unless it is there already.
 */
public final class AddGroupMembership implements Procedure<VCard>
{
    private final GroupMembership groupMembership;


    public AddGroupMembership(GroupMembership groupMembership)
    {
        this.groupMembership = groupMembership;
    }


    @Override
    public void process(VCard vcard)
    {
        Categories categories = vcard.getCategories();
        if (categories == null)
        {
            vcard.setCategories(groupMembership.groupName());
        }
        else if (!categories.getValues().contains(groupMembership.groupName()))
        {
            categories.getValues().add(groupMembership.groupName());
        }
    }
}
