/*
 * Removes InboxAds either by reporting a single deleted ad mail to a tracker or by purging every
 * expired ad of an account from both the ad database and the mail provider. After a purge that
 * removed anything, ads are reloaded for the type of the folder being shown. Both methods block
 * the calling thread until their work finishes.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.Date

/**
 * Deletes InboxAds from the mail database.
 */
open class InboxAdDeleter (private val mailProviderClient: MailProviderClient,private val uimInboxAdLoader: UimInboxAdLoader,private val inboxAdDeleteTracker: InboxAdDeleteTracker,inboxAdRoomDatabase: InboxAdRoomDatabase){
    private val inboxAdDao: InboxAdDao = inboxAdRoomDatabase.inboxAdDao()
    /**
     * Tracks the given mail as a deleted InboxAd.
     */
    @Throws(InterruptedException::class)
    fun deleteInboxAd(mail: Mail) {
        // Blocks the caller until the tracking call returns; only the mail uid is passed on, and
        // nothing is removed from any database here.
        runBlocking {
            inboxAdDeleteTracker.trackDeletedInboxAd(mail.uid)
        }
    }

    /**
     * Delete all expired InboxAds in mail database
     * @param account current account
     * @param folder currently shown folder
     */
    fun deleteExpiredInboxAdsBlocking(account: Account, folder: Folder.ImapFolder) {
        runBlocking {
            val now = Date().time
            // An ad counts as expired once its expiresAt is at or before the current epoch
            // milliseconds, so one expiring exactly now is purged.
            val deletedMailUuids =
                inboxAdDao.getAllInboxAdByAccountUuidBlocking(account.uuid).filter { data ->
                    data.expiresAt <= now
                }

            val uuids: ArrayList<String> = arrayListOf()
            // Each expired row is removed from the ad table and its uuid collected, so the same
            // ads can then be removed from the mail provider in one call.
            for (data: InboxAdData in deletedMailUuids) {
                inboxAdDao.delete(data)
                uuids.add(data.uuid)
            }
            Timber.d("count of deleted mails %s", uuids.size)
            mailProviderClient.deleteMailsByUuid(uuids)
            // Ads are reloaded only when something was purged.
            if (uuids.isNotEmpty()) {
                val folderServiceType: FolderType = FolderHelper.getFolderServiceType(folder)
                uimInboxAdLoader.retrieveInboxAdsForFolderType(account, folderServiceType)
            }
        }
    }
}
