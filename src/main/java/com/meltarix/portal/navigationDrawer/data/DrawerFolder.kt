package com.meltarix.portal.navigationDrawer.data

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

/**
 * A row of the drawer's folder list as the drawer repository reads it: the folder to open, the
 * kind of folder (for the smart categories of the one inbox this is the category while [folder]
 * is the inbox), its display name, its unread mails and its nesting depth.
 */
data class DrawerFolder(
    val folder: Folder,
    val folderType: FolderType,
    val name: String,
    val unreadCount: Int,
    val depth: Int = 0,
)
