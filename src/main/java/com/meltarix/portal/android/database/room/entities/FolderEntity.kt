/*
 * Holds one mail folder's stored metadata: its owning account, name and path, place in the folder
 * tree, message counts and sync state. An instance is built either from a full ContentValues row
 * or from separate values, and later patched in place from a partial ContentValues. Equality and
 * hashing cover the same fields, leaving out etag and syncPoint. The stored integer type is read
 * back as a FolderType through a fallback lookup.
 */
package com.meltarix.portal.android.database.room.entities

import android.content.ContentValues
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import java.util.UUID

/**
 * id and syncPoint are never set by either companion factory, so entities built there keep 0 for
 * both until something else supplies them.
 */
data class FolderEntity(
    val id: Long = 0,
    val remoteFolderUid: String,
    val accountUid: String,
    var accountId: Long,
    var name: String,
    var path: String,
    var type: Int,
    var unreadCount: Int,
    var totalMailCount: Int,
    var isSyncEnabled: Boolean,
    var parentFolderId: Long,
    var lastSynced: Long = 0,
    var depth: Int = 0,
    var currentlyRefreshing: Boolean,
    var sortingPath: String,
    var etag: String? = null,
    var expireDays: Int?,
    var lastVisit: Long = 0,
    val syncPoint: Long = 0
) {

    /**
     * The result carries only id, so an entity from the companion factories gives a folder with id
     * 0.
     */
    fun toImapFolder(): Folder.ImapFolder {
        return Folder.ImapFolder(id)
    }

    /**
     * Each column is copied only when its key is present, so callers can send partial updates. id,
     * remoteFolderUid, accountUid, accountId and syncPoint are never changed here. A key present
     * with a null value throws for every non-nullable property; only expire_days and etag accept
     * null.
     */
    fun updateByValues(values: ContentValues) {
        if (values.containsKey("unread_count")) {
            unreadCount = values.getAsInteger("unread_count")
        }
        if (values.containsKey("total_mail_count")) {
            totalMailCount = values.getAsInteger("total_mail_count")
        }
        if (values.containsKey("parent_folder_id")) {
            parentFolderId = values.getAsLong("parent_folder_id")
        }
        if (values.containsKey("depth")) {
            depth = values.getAsInteger("depth")
        }
        if (values.containsKey("currently_refreshing")) {
            currentlyRefreshing = values.getAsBoolean("currently_refreshing")
        }
        if (values.containsKey("sorting_path")) {
            sortingPath = values.getAsString("sorting_path")
        }
        if (values.containsKey("is_sync_enabled")) {
            isSyncEnabled = values.getAsBoolean("is_sync_enabled")
        }
        if (values.containsKey("path")) {
            path = values.getAsString("path")
        }
        if (values.containsKey("name")) {
            name = values.getAsString("name")
        }
        // last_synced is read as a Long and replaces the old value, even if it is smaller.
        if (values.containsKey("last_synced")) {
            lastSynced = values.getAsLong("last_synced")
        }
        if (values.containsKey("expire_days")) {
            expireDays = values.getAsInteger("expire_days")
        }
        if (values.containsKey("etag")) {
            etag = values.getAsString("etag")
        }
        if (values.containsKey("sorting_path")) {
            sortingPath = values.getAsString("sorting_path")
        }
        if (values.containsKey("last_visit")) {
            lastVisit = values.getAsLong("last_visit")
        }
        if (values.containsKey("type")) {
            type = values.getAsInteger("type")
        }
    }

    // etag and syncPoint are left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        // Comparing the same instance returns true before any field is checked.
        if (this === other) return true
        // A null other has a null javaClass, so null and objects of other classes are both
        // rejected here.
        if (javaClass != other?.javaClass) return false
        other as FolderEntity
        // Two entities that differ only in etag or syncPoint compare equal, so collections or
        // diffs built on equality treat them as one.
        return id == other.id &&
            remoteFolderUid == other.remoteFolderUid &&
            accountUid == other.accountUid &&
            accountId == other.accountId &&
            name == other.name &&
            path == other.path &&
            type == other.type &&
            unreadCount == other.unreadCount &&
            totalMailCount == other.totalMailCount &&
            isSyncEnabled == other.isSyncEnabled &&
            parentFolderId == other.parentFolderId &&
            lastSynced == other.lastSynced &&
            depth == other.depth &&
            currentlyRefreshing == other.currentlyRefreshing &&
            sortingPath == other.sortingPath &&
            expireDays == other.expireDays &&
            lastVisit == other.lastVisit
    }

    /**
     * Combines the same fields that equals compares, in the same order, as hash = 31 * hash +
     * fieldHash, so equal entities always get equal hashes. Int fields are added as their raw
     * value: with type 2 and a running result of 10, that step gives 31 * 10 + 2 = 312.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + remoteFolderUid.hashCode()
        result = 31 * result + accountUid.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + type
        result = 31 * result + unreadCount
        result = 31 * result + totalMailCount
        result = 31 * result + isSyncEnabled.hashCode()
        result = 31 * result + parentFolderId.hashCode()
        result = 31 * result + lastSynced.hashCode()
        result = 31 * result + depth
        result = 31 * result + currentlyRefreshing.hashCode()
        result = 31 * result + sortingPath.hashCode()
        // A null expireDays hashes like 0, so null and 0 collide here, while equals still tells
        // them apart.
        result = 31 * result + (expireDays ?: 0)
        result = 31 * result + lastVisit.hashCode()
        return result
    }

    /**
     * An int with no matching FolderType falls back to Undefined instead of null.
     */
    val folderType: FolderType
        get() = FolderType.fromValue(type) ?: FolderType.ImapFolder.Undefined

    companion object {

        /**
         * Requires every column except currently_refreshing, last_visit, etag and expire_days. A
         * missing or null required key throws when it is assigned to its non-null local.
         */
        fun ContentValues.toFolderEntity(): FolderEntity {
            val remoteFolderUid: String = getAsString("remote_folder_uid")
            val accountUid: String = getAsString("account_uid")
            val accountId: Long = getAsLong("account_id")
            val name: String = getAsString("name")
            val path: String = getAsString("path")
            val type: Int = getAsInteger("type")
            val unreadCount: Int = getAsInteger("unread_count")
            val totalMailCount: Int = getAsInteger("total_mail_count")
            val isSyncEnabled: Boolean = getAsBoolean("is_sync_enabled")
            val parentFolderId: Long = getAsLong("parent_folder_id")
            val lastSynced: Long = getAsLong("last_synced")
            val depth: Int = getAsInteger("depth")
            // A missing refresh flag defaults to false and a missing last_visit to 0, so older
            // rows without these columns still load.
            val currentlyRefreshing: Boolean = getAsBoolean("currently_refreshing") ?: false
            val sortingPath: String = getAsString("sorting_path")
            val etag: String? = getAsString("etag")
            val expireDays: Int? = getAsInteger("expire_days")
            val lastVisit: Long = getAsLong("last_visit") ?: 0L
            return FolderEntity(
                remoteFolderUid = remoteFolderUid,
                accountUid = accountUid,
                accountId = accountId,
                name = name,
                path = path,
                type = type,
                unreadCount = unreadCount,
                totalMailCount = totalMailCount,
                isSyncEnabled = isSyncEnabled,
                parentFolderId = parentFolderId,
                lastSynced = lastSynced,
                depth = depth,
                currentlyRefreshing = currentlyRefreshing,
                sortingPath = sortingPath,
                etag = etag,
                expireDays = expireDays,
                lastVisit = lastVisit
            )
        }

        /**
         * Each call makes a fresh random UUID as remoteFolderUid, so two calls with identical
         * arguments give unequal entities. The Long counts are narrowed with toInt, which wraps
         * past Int.MAX_VALUE: 2147483648 becomes -2147483648. etag is left null, lastVisit 0 and
         * currentlyRefreshing false.
         */
        @JvmStatic
        @Suppress("LongParameterList")
        fun fromValues(
            accountId: Long,
            accountUuid: String,
            name: String,
            path: String,
            unreadCount: Long,
            messageCount: Long,
            type: Int,
            isSyncEnabled: Boolean,
            parentFolderId: Long,
            lastSynced: Long,
            depth: Int,
            sortingPath: String,
            expireDays: Int
        ): FolderEntity = FolderEntity(
            remoteFolderUid = UUID.randomUUID().toString(),
            accountUid = accountUuid,
            accountId = accountId,
            name = name,
            path = path,
            type = type,
            unreadCount = unreadCount.toInt(),
            totalMailCount = messageCount.toInt(),
            isSyncEnabled = isSyncEnabled,
            parentFolderId = parentFolderId,
            lastSynced = lastSynced,
            depth = depth,
            currentlyRefreshing = false,
            sortingPath = sortingPath,
            expireDays = expireDays
        )
    }
}
