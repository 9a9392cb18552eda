package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper
import timber.log.Timber

/**
 * Removes what the module keeps on the device: of one account when it is removed, or everything when the
 * last account left (downloads, the photo timeline, the transfer queues and backup folders, push
 * registrations).
 */
class ModuleDataCleaner(
    private val context: Context,
    private val timelineStoreProvider: TimelineStoreProvider,
    private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val autoUploadManager: AutoUploadManager,
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val transferDatabaseHelper: TransferDatabaseHelper,
    private val videoCacheProvider: VideoCacheProvider,
    private val cloudCoreDataCleaner: CloudCoreDataCleaner,
    private val cloudPushPreferences: CloudPushPreferences
) {

    /**
     * Removes the data of [accountId]: its downloads, and auto upload when it backed up into this account.
     * With no account left, everything goes (see [cleanAll]).
     */
    fun cleanAccountData(accountId: AccountId) {
        FileUtils.deleteDownloads(accountId)
        timelineItemDatabaseProvider.getDatabase(accountId).write(emptyList())
        if (onlineStorageAccountManager.autobackupAccountId == null || onlineStorageAccountManager.autobackupAccountId == accountId) {
            autoUploadManager.pauseAutoUpload()
            onlineStorageAccountManager.autobackupAccountId = null
        }
        if (onlineStorageAccountManager.accountsCount == 0) {
            cleanAll()
        }
    }

    /** Removes all the module's data on the device. */
    fun cleanAll() {
        Timber.i("Removing the cloud module's data (%d backup folders)", syncDatabaseHelper.getBackupFolderPaths().size)
        onlineStorageAccountManager.listOfAccounts.forEach {
            FileUtils.deleteDownloads(it.accountId)
            timelineItemDatabaseProvider.getDatabase(it.accountId).write(emptyList())
        }
        try {
            timelineStoreProvider.getStore().write(emptyList())
        } catch (e: IllegalStateException) {
            // no account is selected, so there is no timeline of it
        }
        clearTables()
        videoCacheProvider.clear()
        cloudPushPreferences.clear()
        FileUtils.cleanPhotoUploadDir()
    }

    /** Empties every table of the transfer database: the queues and the backup folders. */
    private fun clearTables() {
        val db = transferDatabaseHelper.writableDatabase
        val tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", arrayOf("table")).use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.getString(0)) }
        }.filterNot { it == "android_metadata" || it.startsWith("sqlite_") }
        db.beginTransaction()
        try {
            tables.forEach { db.delete(it, null, null) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
