package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import java.util.concurrent.ConcurrentHashMap

/**
 * The auto-upload's cache of the remote backup folders, one per component: per account, the id of the folder
 * the backed-up photos go to, once known.
 */
class BackupFolderCache {

    private val folderIds = ConcurrentHashMap<AccountId, String>()

    operator fun get(accountId: AccountId): String? = folderIds[accountId]

    operator fun set(accountId: AccountId, folderId: String) {
        folderIds[accountId] = folderId
    }

    fun remove(accountId: AccountId) {
        folderIds.remove(accountId)
    }
}
