package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.FolderContentOperation
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * The cloud's files and folders as the system file picker sees them: read from the module's stored resource
 * tables of the account the document belongs to, which a listing also loads from the server. An account the
 * module no longer has shows nothing.
 */
class ResourcesRepository(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val resourceHelper: ResourceHelper,
) {

    private val lastLoads = ConcurrentHashMap<Uri, Long>()

    fun isRoot(resourceId: String): Boolean = resourceId == SmartDriveCommunicator.getAliases().root

    /**
     * The folder's stored children in [sortOrder] (null: the stored order); [docsUri] is the picker's uri of
     * the listing.
     */
    fun getDirectoryContents(docsUri: Uri, accountId: String, resourceId: String, sortOrder: String?): List<Resource> {
        val account = knownAccount(accountId) ?: return emptyList()
        loadFromServer(docsUri, account, resourceId)
        return resourceHelper.getChildren(account, resourceId, sortOrder)
    }

    /**
     * Loads the folder from the server in the background, at most once a minute per listing, and then tells
     * the picker's listing [docsUri] to read it again; a failure leaves the stored content shown.
     */
    private fun loadFromServer(docsUri: Uri, accountId: AccountId, resourceId: String) {
        val now = SystemClock.elapsedRealtime()
        val last = lastLoads[docsUri]
        if (last != null && now - last < RELOAD_INTERVAL_MS) return
        lastLoads[docsUri] = now
        Schedulers.io().scheduleDirect {
            val account = onlineStorageAccountManager.getAccount(accountId) ?: return@scheduleDirect
            try {
                val operation = FolderContentOperation(accountId, resourceId)
                operation.syncLocalDB(context, account.smartDriveCommunicator.execute(operation), emptyMap())
                context.contentResolver.notifyChange(docsUri, null)
            } catch (exception: Exception) {
                Timber.w(exception, "The folder could not be loaded for the file picker")
            }
        }
    }

    fun getResourceFromDb(accountId: String, resourceId: String): Resource? =
        knownAccount(accountId)?.let { resourceHelper.getResourceById(resourceId, it) }

    fun getResource(accountId: String, resourceId: String): Result<Resource, Exception> =
        getResourceFromDb(accountId, resourceId)?.let { Result.Success(it) }
            ?: Result.Error(FileNotFoundException("No resource $resourceId in account $accountId"))

    private fun knownAccount(accountId: String): AccountId? =
        AccountId(accountId).takeIf { onlineStorageAccountManager.getAccount(it) != null }

    private companion object {
        const val RELOAD_INTERVAL_MS = 60_000L
    }
}
