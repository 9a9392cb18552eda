package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import java.io.FileNotFoundException

/**
 * The cloud's files and folders as the system file picker sees them: read from the module's stored resource
 * tables of the account the document belongs to. An account the module no longer has shows nothing.
 */
class ResourcesRepository(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val resourceHelper: ResourceHelper,
) {

    fun isRoot(resourceId: String): Boolean = resourceId == SmartDriveCommunicator.getAliases().root

    /**
     * The folder's stored children in [sortOrder] (null: the stored order); [docsUri] is the picker's uri of
     * the listing.
     */
    fun getDirectoryContents(docsUri: Uri, accountId: String, resourceId: String, sortOrder: String?): List<Resource> {
        val account = knownAccount(accountId) ?: return emptyList()
        return resourceHelper.getChildren(account, resourceId, sortOrder)
    }

    fun getResourceFromDb(accountId: String, resourceId: String): Resource? =
        knownAccount(accountId)?.let { resourceHelper.getResourceById(resourceId, it) }

    fun getResource(accountId: String, resourceId: String): Result<Resource, Exception> =
        getResourceFromDb(accountId, resourceId)?.let { Result.Success(it) }
            ?: Result.Error(FileNotFoundException("No resource $resourceId in account $accountId"))

    private fun knownAccount(accountId: String): AccountId? =
        AccountId(accountId).takeIf { onlineStorageAccountManager.getAccount(it) != null }
}
