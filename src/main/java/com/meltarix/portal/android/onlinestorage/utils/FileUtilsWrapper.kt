package com.meltarix.portal.android.onlinestorage.utils

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.io.File

/**
 * [FileUtils]' downloads for the system file picker, as an object it can be handed.
 */
class FileUtilsWrapper {

    fun getFileOnDisk(accountId: AccountId, resource: Resource): File? = FileUtils.getFileForUri(accountId, resource)

    /** The file to download [resource] into, with its folder made. */
    fun createLocalTargetFile(accountId: AccountId, resource: Resource): File =
        FileUtils.getCacheFile(accountId, resource)!!.also { it.parentFile?.mkdirs() }

    /** Frees the space the account's downloads take, when the disk ran full. */
    fun cleanupDocsProviderCache(accountId: AccountId) {
        FileUtils.deleteDownloads(accountId)
    }
}
