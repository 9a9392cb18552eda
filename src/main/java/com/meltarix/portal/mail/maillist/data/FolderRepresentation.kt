package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery

/**
 * A folder as the mail list shows it: an IMAP folder row, a virtual folder row or the unified inbox
 * (which has [unifiedAccountId] -100 and no account of its own). [expiryDays] is the folder's mail
 * expiry setting, null where the folder has none.
 */
data class FolderRepresentation(
    val id: Long,
    val isVirtual: Boolean,
    override val type: FolderType,
    val name: String,
    val isRefreshing: Boolean,
    val lastSynced: Long,
    val unseenMessageCount: Int,
    val folderAccountId: Long? = null,
    val unifiedAccountId: Long? = null,
    val expiryDays: Int? = null,
) : MailListRepresentation() {

    override val accountId: Long?
        get() = unifiedAccountId ?: folderAccountId

    fun toFolder(): Folder = Folder.withFolderId(id, isVirtual)
}

data class SearchQueryRepresentation(
    override val accountId: Long,
    val query: String,
) : MailListRepresentation() {
    override val type: FolderType
        get() = FolderType.Special.Search
}

data class OrderRepresentation(
    val remoteMailUids: List<String>,
) : MailListRepresentation() {
    override val accountId: Long?
        get() = null

    override val type: FolderType
        get() = FolderType.SmartFolder.Orders
}

fun FolderEntity.toFolderRepresentation(): FolderRepresentation = FolderRepresentation(
    id = id,
    isVirtual = false,
    type = folderType,
    name = name,
    isRefreshing = currentlyRefreshing,
    lastSynced = lastSynced,
    unseenMessageCount = unreadCount,
    folderAccountId = accountId,
    expiryDays = expireDays,
)

/**
 * The representation of a search or an order list; folders get theirs from their stored row.
 */
fun MailList.toFolderRepresentation(accountId: Long): MailListRepresentation = when (this) {
    is SearchQuery -> SearchQueryRepresentation(accountId, query)
    is Order -> OrderRepresentation(remoteMailUids)
    is Folder -> throw IllegalArgumentException("A folder is represented by its stored row")
}
