/*
 * Reads and updates stored inbox ads through the ad database's two DAOs, taking the database from
 * the Lazy on each call. The flow method joins ads with their images in memory instead of in a
 * query.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.mail.maillist.data.InboxAdWithImages
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The stored inbox ads; the database is opened on first use.
 */
class InboxAdsRepository(private val inboxAdRoomDatabase: Lazy<InboxAdRoomDatabase>) {

    /**
     * The account's ads of the folder type with their images, again after each change.
     */
    fun getAllInboxAdFlow(accountUUID: String, folder: String): Flow<List<InboxAdWithImages>> {
        val database = inboxAdRoomDatabase.get()
        // combine emits only after both the ad flow and the account's image flow have emitted
        // once. After that it rebuilds the whole list whenever either one emits.
        return database.inboxAdDao().getAllInboxAdFlow(accountUUID, folder)
            .combine(database.inboxAdImageDao().getImagesOfAccountFlow(accountUUID)) { ads, images ->
                val imagesByAd = images.groupBy { it.parentAdId }
                // orEmpty gives an ad with no image rows an empty list. For example, with ads A
                // and B and images only under A, B comes out with no images.
                ads.map { InboxAdWithImages(it, imagesByAd[it.adId].orEmpty()) }
            }
    }

    suspend fun getInboxAdByUuid(uuid: String): InboxAdData? = inboxAdRoomDatabase.get().inboxAdDao().getInboxAdByUuid(uuid)

    fun getTheOldestSavedAdForFolder(accountUuid: String, folderTypeName: String): InboxAdData? =
        inboxAdRoomDatabase.get().inboxAdDao().getTheOldestSavedAdForFolder(accountUuid, folderTypeName)

    suspend fun updateSuspend(inboxAd: InboxAdData) {
        inboxAdRoomDatabase.get().inboxAdDao().updateSuspend(inboxAd)
    }
}
