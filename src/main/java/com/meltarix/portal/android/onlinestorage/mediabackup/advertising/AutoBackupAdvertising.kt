package com.meltarix.portal.android.onlinestorage.mediabackup.advertising

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils

/**
 * The offer to switch on auto-backup, one per component. The remote app settings command holds it; no class of
 * the module in the build calls it yet.
 */
class AutoBackupAdvertising(
    autoBackupAdvertisingPreferences: AutoBackupAdvertisingPreferences,
    networkUtils: NetworkUtils,
    autoBackupAdvertisingNotification: AutoBackupAdvertisingNotification,
    autoUploadManager: AutoUploadManager,
    autoBackupAdvertisingMediaStore: AutoBackupAdvertisingMediaStore,
)
