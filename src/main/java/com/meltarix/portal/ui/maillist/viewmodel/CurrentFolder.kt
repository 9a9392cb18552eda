package com.meltarix.portal.ui.maillist.viewmodel

import com.meltarix.portal.android.mail.types.FolderType

/**
 * The folder a mail list observes: its account, its id (null for lists without one stored
 * folder, such as the unified inbox) and its type.
 */
data class CurrentFolder(
    val accountId: Long,
    val folderId: Long?,
    val folderType: FolderType,
)
