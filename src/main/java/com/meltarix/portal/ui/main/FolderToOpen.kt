package com.meltarix.portal.ui.main

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

/**
 * A folder the mail tab is asked to show. With hasSpecialFragment the folder has a screen of its
 * own (orders, newsletters) instead of the mail list.
 */
data class FolderToOpen(
    val accountId: Long,
    val folder: Folder?,
    val folderType: FolderType?,
    val hasSpecialFragment: Boolean
)
