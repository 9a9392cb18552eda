package com.meltarix.portal.ui.maillist.oneinbox

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListItem

/**
 * Int.MAX_VALUE plus a Long folderId yields a Long id above the Int range, e.g. folderId 3 gives
 * 2147483650.
 */
data class MailListVirtualFolderItem @JvmOverloads constructor(
    val folderId: Long,
    val folderType: FolderType.VirtualFolder,
    val folderName: String,
    val newMailsSenders: List<String> = emptyList(),
    val readMailsSenders: List<String> = emptyList(),
    var isVisible: Boolean = true,
    val newMessages: Int = newMailsSenders.size,
) : MailListItem(
    id = Int.MAX_VALUE + folderId,
    isExpandable = false,
)
