package com.meltarix.portal.android.onlinestorage.modules

import android.os.Build
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import timber.log.Timber

/**
 * From Android 11 on, reading the media needs permissions that an older installation may not hold. An enabled
 * auto-upload that lacks them is paused, so it does not fail on every new photo; resuming asks for them.
 */
class Android11PermissionsMigrator(
    private val autoUploadManager: AutoUploadManager,
    tracker: Tracker,
    timeTracker: TimeTracker,
    private val androidPermissions: AndroidPermissions,
    autoUploadTrackingHelper: AutoUploadTrackingHelper,
) {

    fun migrateIfNeeded() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !autoUploadManager.isAutoUploadEnabled()) {
            return
        }
        if (!androidPermissions.isReadPermissionGranted && !autoUploadManager.isAutoUploadPaused()) {
            Timber.w("Auto upload paused: media permissions missing")
            autoUploadManager.pauseAutoUpload()
        }
    }
}
