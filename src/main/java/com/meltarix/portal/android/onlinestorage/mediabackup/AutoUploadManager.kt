package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import timber.log.Timber

/**
 * Switches the upload of new photos and videos to the backup account on, pauses and resumes it.
 */
class AutoUploadManager(
    context: Context,
    trackerStore: TrackerStore,
    private val accountManager: OnlineStorageAccountManager,
    syncDatabaseHelper: SyncDatabaseHelper,
    autoBackupAdvertisingPreferences: AutoBackupAdvertisingPreferences,
    commandExecutor: RxCommandExecutor,
    transferQueueHelper: TransferQueueHelper,
    private val autoUploadStore: AutoUploadStore,
    currentTime: CurrentTime,
    mediaObservingServiceController: MediaObservingServiceController,
    autobackupConfig: AutobackupConfig,
    private val resumingWorkerEnqueuer: AutoUploadResumingWorker.Enqueuer,
    private val androidPermissions: AndroidPermissions,
    private val storagePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus,
    autoUploadTrackingHelper: AutoUploadTrackingHelper,
    cloudAppMonProxy: CloudAppMonProxy,
) {

    /** On only while the user switched it on and a backup account is set. */
    fun isAutoUploadEnabled(): Boolean =
        autoUploadStore.isEnabled && accountManager.autobackupAccountId != null

    fun isAutoUploadPaused(): Boolean = autoUploadStore.isPaused

    /** Stops uploading until [resumeAutoUpload]; a scheduled resume is dropped. */
    fun pauseAutoUpload() {
        Timber.d("Pausing auto upload")
        resumingWorkerEnqueuer.cancel()
        autoUploadStore.isPaused = true
    }

    /**
     * Continues a paused auto upload. Without the storage permission it cannot read the media, so it stays
     * paused and the screens are told to ask for the permission.
     */
    fun resumeAutoUpload() {
        if (!isAutoUploadEnabled()) {
            return
        }
        if (!androidPermissions.isReadPermissionGranted) {
            Timber.w("Auto upload not resumed: storage permission missing")
            storagePermissionRevokedEventBus.post()
            return
        }
        Timber.d("Resuming auto upload")
        resumingWorkerEnqueuer.cancel()
        autoUploadStore.isPaused = false
    }
}
