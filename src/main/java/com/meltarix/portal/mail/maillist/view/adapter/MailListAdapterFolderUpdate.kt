/*
 * Carries a folder's id, type and expiry days inside a mail list adapter update.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.android.mail.types.FolderType

data class MailListAdapterFolderUpdate(
    val folderId: Long,
    val folderType: FolderType,
    val folderExpiryDays: Int,
)
