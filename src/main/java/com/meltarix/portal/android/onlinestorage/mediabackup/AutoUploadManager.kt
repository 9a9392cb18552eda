package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import timber.log.Timber

/**
 * Switches the upload of new photos and videos to the backup account on, pauses and resumes it.
 */
class AutoUploadManager(
    private val accountManager: OnlineStorageAccountManager,
    private val autoUploadStore: AutoUploadStore,
    private val resumingWorkerEnqueuer: AutoUploadResumingWorker.Enqueuer,
    private val androidPermissions: AndroidPermissions,
    private val storagePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus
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
