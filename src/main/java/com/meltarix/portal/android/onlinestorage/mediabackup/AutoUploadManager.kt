package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import timber.log.Timber
import javax.inject.Inject

/**
 * Switches the upload of new photos and videos to the backup account on and off, pauses and resumes it, and
 * starts a run of [MediaUploader].
 */
class AutoUploadManager @Inject constructor(
    private val context: Context,
    trackerStore: TrackerStore,
    private val accountManager: OnlineStorageAccountManager,
    syncDatabaseHelper: SyncDatabaseHelper,
    autoBackupAdvertisingPreferences: AutoBackupAdvertisingPreferences,
    private val rxCommandExecutor: RxCommandExecutor,
    transferQueueHelper: TransferQueueHelper,
    private val autoUploadStore: AutoUploadStore,
    currentTime: CurrentTime,
    private val mediaObservingServiceController: MediaObservingServiceController,
    private val autobackupConfig: AutobackupConfig,
    private val resumingWorkerEnqueuer: AutoUploadResumingWorker.Enqueuer,
    private val androidPermissions: AndroidPermissions,
    private val storagePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus,
    autoUploadTrackingHelper: AutoUploadTrackingHelper,
    private val cloudAppMonProxy: CloudAppMonProxy,
) {

    /** On only while the user switched it on and a backup account is set. */
    fun isAutoUploadEnabled(): Boolean =
        autoUploadStore.isEnabled && accountManager.autobackupAccountId != null

    fun isAutoUploadPaused(): Boolean = autoUploadStore.isPaused

    /** Whether videos are backed up too, as the remote app settings say. */
    val isVideoBackupEnabled: Boolean
        get() = autobackupConfig.isVideoBackupEnabled

    /** See [AutoUploadStore.lastQueuedMediaSeconds]. */
    var lastQueuedMediaSeconds: Long
        get() = autoUploadStore.lastQueuedMediaSeconds
        set(value) {
            autoUploadStore.lastQueuedMediaSeconds = value
        }

    /** See [AutoUploadStore.lastQueuedMediaUris]. */
    var lastQueuedMediaUris: Set<String>
        get() = autoUploadStore.lastQueuedMediaUris
        set(value) {
            autoUploadStore.lastQueuedMediaUris = value
        }

    /**
     * Backs up the photos and videos of the chosen folders to [accountId] from now on, starting with those there
     * already. The chosen folders stay as they are.
     */
    fun enableAutoUpload(accountId: AccountId) {
        Timber.d("Enabling auto upload")
        if (accountManager.autobackupAccountId != accountId) {
            // Another account gets everything once more.
            autoUploadStore.lastQueuedMediaSeconds = 0L
        }
        accountManager.setAutobackupAccountId(accountId)
        autoUploadStore.isPaused = false
        autoUploadStore.isEnabled = true
        cloudAppMonProxy.send(AppMonEvent.Monitoring(MonitoringEventName(EVENT_ENABLED)))
        mediaObservingServiceController.startObserving()
        uploadNewMediaAsync()
    }

    fun disableAutoUpload() {
        Timber.d("Disabling auto upload")
        resumingWorkerEnqueuer.cancel()
        autoUploadStore.isEnabled = false
        autoUploadStore.isPaused = false
        accountManager.setAutobackupAccountId(null)
        cloudAppMonProxy.send(AppMonEvent.Monitoring(MonitoringEventName(EVENT_DISABLED)))
    }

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
        mediaObservingServiceController.startObserving()
        uploadNewMediaAsync()
    }

    /** After the device started: watches the media again and catches up with what came meanwhile. */
    fun onDeviceBooted() {
        mediaObservingServiceController.startObserving()
        if (isAutoUploadEnabled() && !isAutoUploadPaused()) {
            uploadNewMediaAsync()
        }
    }

    /** Queues the new photos and videos of the chosen folders now, on the calling thread (for workers). */
    fun uploadNewMedia() {
        MediaUploader(context).doCommand()
    }

    /** Queues what newly chosen [folders] held already, on the calling thread. */
    fun uploadExistingMedia(folders: Collection<String>) {
        MediaUploader(context).uploadExistingMedia(folders)
    }

    fun uploadNewMediaAsync() {
        rxCommandExecutor.execute(MediaUploader(context))
    }

    private companion object {
        const val EVENT_ENABLED = "cloud_autobackup_enabled"
        const val EVENT_DISABLED = "cloud_autobackup_disabled"
    }
}
