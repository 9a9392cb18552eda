package com.meltarix.portal.database.orm

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

/**
 * A stored IMAP folder of an account, as the sync and refresh code works with it.
 */
data class MailFolder(
    val id: Long,
    val uid: String,
    val accountId: Long,
    val accountUuid: String,
    val name: String,
    val path: String,
    val unreadCount: Long,
    val countShouldDisplayOption: Int,
    val messageCount: Long,
    val type: FolderType,
    val isSyncing: Boolean,
    val lastChecked: Long,
    val sortingOverride: Long,
    val sortingPath: Long,
    val sortingNeedsUpdate: Boolean,
    val lastPush: String,
    val displayName: String?,
    val visibleLimit: Int,
    val useReadReceipt: Boolean,
    val messageDateNewest: Long,
    val etag: String? = null,
    val isSyncEnabled: Boolean = false
) {
    /**
     * When the folder was synced last, in milliseconds; 0 if never.
     */
    val lastSynced: Long
        get() = lastChecked

    fun toImapFolder(): Folder.ImapFolder = Folder.ImapFolder(id)
}

private const val DEFAULT_VISIBLE_LIMIT = 30

fun FolderEntity.toMailFolder(): MailFolder = MailFolder(
    id = id,
    uid = remoteFolderUid,
    accountId = accountId,
    accountUuid = accountUid,
    name = name,
    path = path,
    unreadCount = unreadCount.toLong(),
    countShouldDisplayOption = 0,
    messageCount = totalMailCount.toLong(),
    type = FolderType.fromValue(type) ?: FolderType.ImapFolder.Undefined,
    isSyncing = currentlyRefreshing,
    lastChecked = lastSynced,
    sortingOverride = 0L,
    sortingPath = 0L,
    sortingNeedsUpdate = false,
    lastPush = "",
    displayName = null,
    visibleLimit = DEFAULT_VISIBLE_LIMIT,
    useReadReceipt = false,
    messageDateNewest = 0L,
    etag = etag,
    isSyncEnabled = isSyncEnabled
)

fun List<FolderEntity>.toMailFolderList(): List<MailFolder> = map { it.toMailFolder() }
