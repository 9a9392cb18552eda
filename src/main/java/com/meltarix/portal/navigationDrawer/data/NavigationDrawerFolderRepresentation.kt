package com.meltarix.portal.navigationDrawer.data

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerFolderTypeConverter
import com.meltarix.portal.navigationDrawer.compose.DrawerListItemRepresentation

/**
 * A folder as the drawer's folder list shows it. Selecting it opens [folder].
 */
sealed class NavigationDrawerFolderRepresentation {
    abstract val folder: Folder
    abstract val folderType: FolderType
    abstract val iconResId: Int
    abstract val unreadCount: Int
    abstract val depth: Int

    abstract fun getName(context: Context): String

    fun toDrawerListItemRepresentation(context: Context) =
        DrawerListItemRepresentation(getName(context), iconResId, depth)
}

/**
 * A mail folder of the account, or in the one inbox a smart category of the inbox; its name is
 * already the displayable one.
 */
data class NavigationDrawerOneInboxFolderRepresentation(
    override val folder: Folder,
    override val folderType: FolderType,
    val name: String,
    @DrawableRes override val iconResId: Int,
    override val unreadCount: Int,
    override val depth: Int,
) : NavigationDrawerFolderRepresentation() {
    override fun getName(context: Context) = name
}

/**
 * A virtual folder (smart category or filter) named by a string resource.
 */
data class NavigationDrawerVirtualFolderRepresentation(
    override val folder: Folder.VirtualFolder,
    override val folderType: FolderType.VirtualFolder,
    @StringRes val nameResId: Int,
    @DrawableRes override val iconResId: Int,
    override val unreadCount: Int,
    override val depth: Int,
) : NavigationDrawerFolderRepresentation() {
    override fun getName(context: Context): String = context.getString(nameResId)
}

/**
 * The representation of a row read by the drawer repository: virtual folders by their type's
 * name, all others by their stored name.
 */
fun NavigationDrawerFolderRepresentation(drawerFolder: DrawerFolder): NavigationDrawerFolderRepresentation =
    if (drawerFolder.folder.isVirtual()) {
        NavigationDrawerFolderTypeConverter.getVirtualFolderRepresentation(drawerFolder)
    } else {
        NavigationDrawerFolderTypeConverter.getNonVirtualFolderRepresentation(drawerFolder)
    }
