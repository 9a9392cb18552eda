/*
 * Turns auto upload on or off and reports why enabling did not happen. Enabling needs the read
 * permission first, then a selected account; it then sets up the backup folders and hands the
 * account id to AutoUploadManager. Disabling drops the cached folders of the account currently
 * backing up before the manager stops.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

/**
 * Switches auto upload on for the selected account (with the camera folders when no folder was chosen yet) and
 * off again. Reads the media store, so it is called off the main thread.
 */
class AutoUploadEnabler(
    private val androidPermissions: AndroidPermissions,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    transferQueueHelper: TransferQueueHelper,
    private val autoUploadManager: AutoUploadManager,
    private val backupFolderCache: BackupFolderCache,
    syncDatabaseHelper: SyncDatabaseHelper,
    private val backupFolderHelperTools: BackupFolderHelperTools,
) {

    /**
     * Only ENABLED means the manager was called; the other two results return before anything
     * changes.
     */
    enum class Result {
        ENABLED,
        PERMISSION_MISSING,
        NO_ACCOUNT,
    }

    fun enableAutoUpload(): Result {
        // Checked before the account, so a missing permission is reported even when no account is
        // selected.
        if (!androidPermissions.isReadPermissionGranted) {
            return Result.PERMISSION_MISSING
        }
        val accountId = onlineStorageAccountManager.selectedAccountId ?: return Result.NO_ACCOUNT
        // Folders are set up before the manager is enabled.
        backupFolderHelperTools.initializeBackupFolders()
        autoUploadManager.enableAutoUpload(accountId)
        return Result.ENABLED
    }

    fun disableAutoUpload() {
        // With no backup account, nothing is removed from the cache and only the manager is told.
        onlineStorageAccountManager.autobackupAccountId?.let { backupFolderCache.remove(it) }
        autoUploadManager.disableAutoUpload()
    }
}
