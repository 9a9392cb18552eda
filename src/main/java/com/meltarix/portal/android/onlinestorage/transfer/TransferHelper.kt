package com.meltarix.portal.android.onlinestorage.transfer

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper
import timber.log.Timber
import javax.inject.Inject

/**
 * Where the screens hand over uploads and downloads of the selected account (or of a share opened by its
 * link): the files are put into the transfer queue off the main thread, and the upload or download worker
 * is started to work through it once the device is online. Folders are not downloaded.
 */
class TransferHelper @Inject constructor(
    private val context: Context,
    private val transferServiceExecutor: CancellableExecutor,
    private val accountManager: OnlineStorageAccountManager,
    private val cloudAppMonProxy: CloudAppMonProxy
) {

    private val filePropertiesResolver = FileImportHelper.FilePropertiesResolver(context, CurrentTime())

    /** Downloads [resources] of the selected account to the device. */
    fun startDownload(resources: List<Resource>) {
        val accountId = accountManager.selectedAccountId ?: return logNoAccount("download")
        queueDownloads(accountId, resources, null)
    }

    /** Downloads [resources] of the share [shareContext], opened by its link. */
    fun startDownloadOfExternalResource(resources: Set<Resource>, shareContext: ExternalShareContextWithPin) {
        val accountId = accountManager.selectedAccountId ?: return logNoAccount("download")
        queueDownloads(accountId, resources.toList(), shareContext)
    }

    /** Uploads the files the user picked into the folder [parentResourceId] of the selected account. */
    fun startManualUpload(sources: List<Source.Manual>, parentResourceId: String) {
        val accountId = accountManager.selectedAccountId ?: return logNoAccount("upload")
        queueUploads(accountId, sources, parentResourceId, null)
    }

    /** Uploads the files the user picked into the folder [parentResourceId] of the share [shareContext]. */
    fun startManualUploadIntoSharedFolder(sources: List<Source.Manual>, parentResourceId: String, shareContext: ExternalShareContextWithPin) {
        val accountId = accountManager.selectedAccountId ?: return logNoAccount("upload")
        queueUploads(accountId, sources, parentResourceId, shareContext)
    }

    private fun queueDownloads(accountId: AccountId, resources: List<Resource>, share: ExternalShareContextWithPin?) {
        val files = resources.filterNot { it.isContainer }
        if (files.isEmpty()) {
            return
        }
        transferServiceExecutor.execute {
            val queue = ComponentProvider.getApplicationComponent().transferQueueHelper
            val failed = files.count { queue.addDownloadItem(accountId, it, share) == null }
            reportFailures("download", failed)
            if (failed < files.size) {
                DownloadWorker.start(context)
            }
        }
    }

    private fun queueUploads(accountId: AccountId, sources: List<Source.Manual>, parentResourceId: String, share: ExternalShareContextWithPin?) {
        if (sources.isEmpty()) {
            return
        }
        sources.forEach { keepReadPermission(it.uri) }
        transferServiceExecutor.execute {
            val queue = ComponentProvider.getApplicationComponent().transferQueueHelper
            val failed = sources.count { source ->
                val properties = filePropertiesResolver.resolve(source.uri)
                queue.addUploadItem(accountId, source.uri, source.name ?: properties.name, properties.size, parentResourceId, share, false) == null
            }
            reportFailures("upload", failed)
            if (failed < sources.size) {
                UploadWorker.start(context)
            }
        }
    }

    /**
     * A picked document may only be read while the picking screen lives, unless its permission is kept;
     * the upload runs later, so it is kept where the provider allows it.
     */
    private fun keepReadPermission(uri: Uri) {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
            return
        }
        try {
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            Timber.d("No lasting read permission for %s", uri)
        }
    }

    private fun reportFailures(direction: String, failed: Int) {
        if (failed > 0) {
            Timber.w("%d %ss could not be queued", failed, direction)
            cloudAppMonProxy.send(AppMonEvent.Error(ErrorEventName(QUEUE_FAILED_EVENT), direction, mapOf("count" to failed.toString())))
        }
    }

    private fun logNoAccount(direction: String) {
        Timber.w("No %s without a selected account", direction)
    }

    private companion object {
        const val QUEUE_FAILED_EVENT = "cloud_transfer_queue_failed"
    }
}
