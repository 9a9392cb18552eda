package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import android.os.Build
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The remote folder of the backup account that auto upload puts the photos into: its name (one per device) and,
 * once looked up, its id.
 */
class BackupFolderManager(
    private val context: Context,
    private val backupFolderCache: BackupFolderCache,
    private val accountManager: OnlineStorageAccountManager,
) {

    val backupFolderName: String
        get() = context.getString(R.string.cloud_autobackup_remote_folder_name, Build.MODEL)

    /** The id of the backup account's backup folder, when known; null without a backup account. */
    fun getBackupFolderId(): String? = accountManager.autobackupAccountId?.let { backupFolderCache[it] }

    fun setBackupFolderId(folderId: String) {
        accountManager.autobackupAccountId?.let { backupFolderCache[it] = folderId }
    }

    /** Forgets the id, for instance after the folder was removed remotely. */
    fun clearBackupFolderId() {
        accountManager.autobackupAccountId?.let { backupFolderCache.remove(it) }
    }
}
