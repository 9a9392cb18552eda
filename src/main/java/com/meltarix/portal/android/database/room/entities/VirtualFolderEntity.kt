package com.meltarix.portal.android.database.room.entities

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

/**
 * A server-side virtual folder (a smart category such as "shopping") of an account. type is the
 * folder type's name; its mails are linked through MailVirtualFolderXRefEntity. [clearNewQuery] is
 * the condition the service gives for marking the folder's new mails as seen (URL-encoded).
 */
data class VirtualFolderEntity(
    val id: Long = 0,
    val remoteUid: String,
    val accountUid: String,
    val accountId: Long,
    val name: String,
    val type: String,
    val unreadCount: Int = 0,
    val totalMailCount: Int = 0,
    val newMessages: Int = 0,
    val lastSynced: Long = 0,
    val lastVisit: Long = 0,
    val etag: String? = null,
    val currentlyRefreshing: Boolean = false,
    val syncPoint: Long = 0,
    val clearNewQuery: String? = null
) {
    /**
     * A name FolderType does not know gives UndefinedSmartFolder.
     */
    val virtualFolderType: FolderType.VirtualFolder
        get() = FolderType.VirtualFolder.fromName(type) ?: FolderType.SmartFolder.UndefinedSmartFolder

    fun toVirtualFolder(): Folder.VirtualFolder = Folder.VirtualFolder(id)
}
