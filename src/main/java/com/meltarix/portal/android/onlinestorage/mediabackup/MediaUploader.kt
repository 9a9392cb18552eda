package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import javax.inject.Inject
import timber.log.Timber

/**
 * One run of auto upload: puts the photos (and videos) added to the chosen folders since the last run into the
 * upload queue, as auto uploads to the backup account, and starts the uploads. Without the storage permission auto upload pauses and
 * the screens are told to ask for it.
 */
class MediaUploader(private val context: Context) : CompletableCommand {

    @Inject
    lateinit var syncDatabaseHelper: SyncDatabaseHelper

    @Inject
    lateinit var transferServiceExecutor: CancellableExecutor

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var backupTrackingHelper: BackupTrackingHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var trackerStore: TrackerStore

    @Inject
    lateinit var autoUploadTrackingHelper: AutoUploadTrackingHelper

    @Inject
    lateinit var singleEventStoragePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    fun isAutoUploadActive(): Boolean = autoUploadManager.isAutoUploadEnabled() && !autoUploadManager.isAutoUploadPaused()

    override fun doCommand() {
        val since = autoUploadManager.lastQueuedMediaSeconds
        val queued = queue(syncDatabaseHelper.getBackupFolderPaths(), since) { true } ?: return
        backupTrackingHelper.trackMediaQueued(queued, isInitialBackup = since == 0L)
    }

    /**
     * Queues what [folders] (just chosen) held before the last run; what came later goes with the next run.
     */
    fun uploadExistingMedia(folders: Collection<String>) {
        val until = autoUploadManager.lastQueuedMediaSeconds
        val queued = queue(folders, 0L) { it.dateAddedSeconds <= until } ?: return
        backupTrackingHelper.trackMediaQueued(queued, isInitialBackup = false)
    }

    /** Queues the media of [folders] added from the second [sinceSeconds] on that [accept] takes; null when none was queued. */
    private fun queue(folders: Collection<String>, sinceSeconds: Long, accept: (MediaStoreHelper.MediaItem) -> Boolean): Int? {
        if (!isAutoUploadActive()) {
            return null
        }
        val accountId = accountManager.autobackupAccountId ?: return null
        if (!androidPermissions.isReadPermissionGranted) {
            Timber.w("Auto upload paused: storage permission revoked")
            autoUploadManager.pauseAutoUpload()
            singleEventStoragePermissionRevokedEventBus.post()
            return null
        }
        val lastQueued = autoUploadManager.lastQueuedMediaSeconds
        // The second of the newest queued item is asked for again, as more media may be added in it after this
        // run's query; what was queued in it is skipped.
        val queuedInLast = autoUploadManager.lastQueuedMediaUris
        val media = MediaStoreHelper(context).getMediaAddedSince(folders, sinceSeconds, autoUploadManager.isVideoBackupEnabled)
            .filter { accept(it) && !(it.dateAddedSeconds == lastQueued && it.uri.toString() in queuedInLast) }
        if (media.isEmpty()) {
            return null
        }
        val transferQueueHelper = TransferQueueHelper(context)
        for (item in media) {
            // No target: the upload goes to the backup account's backup folder.
            transferQueueHelper.addUploadItem(accountId, item.uri, item.name, item.size, "", null, autoUpload = true)
            // Remembered per item, so an interrupted run does not queue an item twice.
            if (item.dateAddedSeconds > autoUploadManager.lastQueuedMediaSeconds) {
                autoUploadManager.lastQueuedMediaSeconds = item.dateAddedSeconds
                autoUploadManager.lastQueuedMediaUris = setOf(item.uri.toString())
            } else if (item.dateAddedSeconds == autoUploadManager.lastQueuedMediaSeconds) {
                autoUploadManager.lastQueuedMediaUris += item.uri.toString()
            }
        }
        UploadWorker.start(context)
        return media.size
    }
}
