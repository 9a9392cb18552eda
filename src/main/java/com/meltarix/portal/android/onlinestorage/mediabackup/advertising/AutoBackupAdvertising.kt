package com.meltarix.portal.android.onlinestorage.mediabackup.advertising

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import javax.inject.Inject

/**
 * The offer to switch on auto-backup, one per component: while auto backup is off, after enough new photos or
 * videos, a notification suggests it; at most [MAX_SHOWN] times and once per [MIN_INTERVAL_MILLIS].
 */
class AutoBackupAdvertising @Inject constructor(
    private val autoBackupAdvertisingPreferences: AutoBackupAdvertisingPreferences,
    private val networkUtils: NetworkUtils,
    private val autoBackupAdvertisingNotification: AutoBackupAdvertisingNotification,
    private val autoUploadManager: AutoUploadManager,
    private val autoBackupAdvertisingMediaStore: AutoBackupAdvertisingMediaStore,
) {

    /** Called when the device's media changed. */
    fun onMediaChanged(nowMillis: Long = System.currentTimeMillis()) {
        if (autoUploadManager.isAutoUploadEnabled()) {
            autoBackupAdvertisingNotification.cancel()
            return
        }
        if (autoBackupAdvertisingPreferences.shownCount >= MAX_SHOWN ||
            nowMillis - autoBackupAdvertisingPreferences.lastShownMillis < MIN_INTERVAL_MILLIS ||
            !networkUtils.hasActiveNetworkConnection()
        ) {
            return
        }
        if (autoBackupAdvertisingMediaStore.countNewMedia() >= MIN_NEW_MEDIA) {
            autoBackupAdvertisingNotification.show()
            autoBackupAdvertisingPreferences.lastShownMillis = nowMillis
            autoBackupAdvertisingPreferences.shownCount += 1
            autoBackupAdvertisingMediaStore.markChecked()
        }
    }

    private companion object {
        const val MAX_SHOWN = 3
        const val MIN_NEW_MEDIA = 10
        const val MIN_INTERVAL_MILLIS = 7 * 24 * 60 * 60 * 1000L
    }
}
