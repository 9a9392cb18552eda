package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager

/**
 * The remote folder of the backup account that auto upload puts the photos into, once its id is known.
 */
class BackupFolderManager(
    context: Context,
    private val backupFolderCache: BackupFolderCache,
    private val accountManager: OnlineStorageAccountManager,
) {

    /** The id of the backup account's backup folder, when known; null without a backup account. */
    fun getBackupFolderId(): String? = accountManager.autobackupAccountId?.let { backupFolderCache[it] }

    fun setBackupFolderId(folderId: String) {
        accountManager.autobackupAccountId?.let { backupFolderCache[it] = folderId }
    }
}
