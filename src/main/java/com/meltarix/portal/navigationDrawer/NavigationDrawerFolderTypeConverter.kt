/*
 * Maps the drawer repository's DrawerFolder rows to list representations.
 * getVirtualFolderRepresentation names a row by a string resource only when its folder and type
 * are both virtual and the type has a name resource. Otherwise it falls back to
 * getNonVirtualFolderRepresentation, which keeps the stored name. Both paths take the icon from
 * the folder type through iconResIdOf.
 */
package com.meltarix.portal.navigationDrawer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerOneInboxFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import de.web.mobile.android.mail.R

/**
 * Turns the drawer repository's rows into what the folder list shows: name and icon by folder type.
 */
object NavigationDrawerFolderTypeConverter {

    /**
     * A virtual folder of a known category or filter gets that type's name; any other row keeps
     * its stored name.
     */
    fun getVirtualFolderRepresentation(drawerFolder: DrawerFolder): NavigationDrawerFolderRepresentation {
        val folder = drawerFolder.folder as? Folder.VirtualFolder
        val type = drawerFolder.folderType as? FolderType.VirtualFolder
        val nameResId = type?.let(::nameResIdOf)
        // Any of the three lookups failing sends the row to the stored-name path. For example, a
        // virtual folder of a type not listed in nameResIdOf shows its stored name with whatever
        // icon iconResIdOf gives.
        if (folder == null || type == null || nameResId == null) {
            return getNonVirtualFolderRepresentation(drawerFolder)
        }
        return NavigationDrawerVirtualFolderRepresentation(
            folder,
            type,
            nameResId,
            iconResIdOf(type),
            drawerFolder.unreadCount,
            drawerFolder.depth,
        )
    }

    /**
     * The row keeps its stored name, but the icon still follows the type. So a one inbox category
     * row, which has the inbox folder and a SmartFolder type, gets its category icon.
     */
    fun getNonVirtualFolderRepresentation(drawerFolder: DrawerFolder): NavigationDrawerFolderRepresentation =
        NavigationDrawerOneInboxFolderRepresentation(
            drawerFolder.folder,
            drawerFolder.folderType,
            drawerFolder.name,
            iconResIdOf(drawerFolder.folderType),
            drawerFolder.unreadCount,
            drawerFolder.depth,
        )

    @StringRes
    private fun nameResIdOf(type: FolderType.VirtualFolder): Int? = when (type) {
        // Only the five smart categories and the Favorites and Unread filters have a name here;
        // else returns null, which makes getVirtualFolderRepresentation fall back to the stored
        // name.
        FolderType.SmartFolder.General -> R.string.special_mailbox_name_general_fmt
        FolderType.SmartFolder.Newsletter -> R.string.special_mailbox_name_newsletter_fmt
        FolderType.SmartFolder.Orders -> R.string.special_mailbox_name_orders_fmt
        FolderType.SmartFolder.Social -> R.string.special_mailbox_name_social_fmt
        FolderType.SmartFolder.Contracts -> R.string.special_mailbox_name_contracts_fmt
        FolderType.Filter.Favorites -> R.string.special_mailbox_name_favorite_fmt
        FolderType.Filter.Unread -> R.string.special_mailbox_name_unread_fmt
        else -> null
    }

    @DrawableRes
    private fun iconResIdOf(type: FolderType): Int = when (type) {
        // The Favorites and Unread filters, like every IMAP folder except the archive, get the
        // generic folder icon.
        FolderType.SmartFolder.General -> R.drawable.ic_mail_navigationdrawer_category_general
        FolderType.SmartFolder.Newsletter -> R.drawable.ic_mail_navigationdrawer_category_newsletter
        FolderType.SmartFolder.Orders -> R.drawable.ic_mail_navigationdrawer_category_orders
        FolderType.SmartFolder.Social -> R.drawable.ic_mail_navigationdrawer_category_social
        FolderType.SmartFolder.Contracts -> R.drawable.ic_mail_navigationdrawer_category_contracts
        FolderType.ImapFolder.Archive -> R.drawable.ic_archive
        else -> R.drawable.ic_folder
    }
}
