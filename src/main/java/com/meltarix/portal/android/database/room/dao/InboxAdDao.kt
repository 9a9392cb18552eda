package com.meltarix.portal.android.database.room.dao

import com.meltarix.portal.android.database.room.entities.InboxAdData
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes the stored inbox ads.
 */
abstract class InboxAdDao {

    abstract fun insert(ads: List<InboxAdData>): List<Long>

    abstract fun delete(ad: InboxAdData)

    abstract suspend fun updateSuspend(ad: InboxAdData)

    abstract suspend fun getInboxAd(uuid: String): InboxAdData?

    abstract suspend fun getInboxAdByUuid(uuid: String): InboxAdData?

    abstract fun getInboxAdByUuidBlocking(uuid: String): InboxAdData?

    abstract fun getAllInboxAdByAccountUuidBlocking(accountUuid: String): List<InboxAdData>

    abstract fun getAllInboxAdByAccountUuidBlocking(accountUuid: String, folderType: String): List<InboxAdData>

    abstract fun getAllInboxAdFlow(accountUuid: String, folderType: String): Flow<List<InboxAdData>>

    /**
     * The ad of the account and folder type that was stored first, null when there is none.
     */
    abstract fun getTheOldestSavedAdForFolder(accountUuid: String, folderType: String): InboxAdData?

    abstract fun updatePgaAspectRatio(uuid: String, aspectRatio: Float)

    protected abstract fun setFallback(uuid: String): Int

    /**
     * Shows the ad as a fallback from now on; true when it was not one before.
     */
    fun enableFallbackOf(ad: InboxAdData): Boolean = setFallback(ad.uuid) > 0

    abstract fun deleteAllMessagesBlocking()

    protected abstract fun deleteByAccountAndFolderType(accountUuid: String, folderType: String)

    /**
     * Removes the ads stored longer than deletionInterval before now.
     */
    abstract fun deleteInboxAdsOlderThanDeletionInterval(now: Long, deletionInterval: Long)

    /**
     * Replaces the account's ads of the folder type by ads, in one transaction; returns the new
     * row ids in the order of ads.
     */
    open fun clearExistingInboxAdsAndInsertNewOnes(accountUuid: String, ads: List<InboxAdData>, folderType: String): List<Long> {
        deleteByAccountAndFolderType(accountUuid, folderType)
        return insert(ads)
    }
}
