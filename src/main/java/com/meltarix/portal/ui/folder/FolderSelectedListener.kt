package com.meltarix.portal.ui.folder

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

/** Told when the user picks a folder of an account (in the drawer or a smart category header). */
interface FolderSelectedListener {
    fun onFolderSelected(accountId: Long, folder: Folder, folderType: FolderType)
}
