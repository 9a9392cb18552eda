package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * What the transfer engine tells the user when an item of the queue is done. Uploads share one summary per
 * account, counting the finished and failed items of the upload queue; each download gets its own
 * notification. A full storage is not told here: the quota notification does that. The tags name the account,
 * so its notifications go with it.
 */
class TransferNotificationManager @Inject constructor(
    private val context: Context,
    private val transferQueueHelper: TransferQueueHelper,
    private val trackerStore: TrackerStore,
    private val tracker: Tracker,
    private val transferNotificationBuilder: TransferNotificationBuilder
) {

    /** The upload of [name] into the account ended, failed for good with [error] or (null) successfully. */
    fun notifyUploadFinished(accountId: AccountId, name: String, error: ErrorType?) {
        if (error == ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE) {
            return
        }
        val label = UPLOAD_LABEL + accountId.value
        val succeeded = transferQueueHelper.getNumberOfFinishedUploadItems(false)
        val failed = transferQueueHelper.getNumberOfPermanentlyFailedUploadItems(false)
        if (succeeded == 0 && error != null) {
            transferNotificationBuilder.notify(label, UPLOAD_SUMMARY_ID, transferNotificationBuilder.buildFailed(true, name))
        } else {
            transferNotificationBuilder.notify(label, UPLOAD_SUMMARY_ID, transferNotificationBuilder.buildUploadSummary(succeeded, failed))
        }
    }

    /**
     * The download of [name] ended: with no [error] it lies at [localUri]; with one it failed for good.
     */
    fun notifyDownloadFinished(accountId: AccountId, name: String, localUri: Uri?, error: ErrorType?) {
        val notification = if (error == null) {
            transferNotificationBuilder.buildDownloadFinished(name, localUri)
        } else {
            transferNotificationBuilder.buildFailed(false, name)
        }
        // one notification per file: the id tells the files apart
        transferNotificationBuilder.notify(DOWNLOAD_LABEL + accountId.value, DOWNLOAD_ID_BASE + nextDownloadId.getAndIncrement(), notification)
    }

    /** Withdraws the upload summary of [accountId]. */
    fun cancelUploadSummary(accountId: AccountId) {
        transferNotificationBuilder.cancel(UPLOAD_LABEL + accountId.value, UPLOAD_SUMMARY_ID)
    }

    companion object {
        private const val UPLOAD_LABEL = "upload_"
        private const val DOWNLOAD_LABEL = "download_"
        private const val UPLOAD_SUMMARY_ID = 4110
        private const val DOWNLOAD_ID_BASE = 0x10000
        private val nextDownloadId = AtomicInteger()
    }
}
