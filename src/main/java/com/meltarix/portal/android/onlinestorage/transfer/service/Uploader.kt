/*
 * Supplies the upload-specific parts to TransfererBase: the queue URI, the filter that picks
 * waiting rows, the per-item transfer and the hook run after each item. transfer and the filter
 * share state through the queue table. The filter drops auto upload rows while auto upload is off
 * or paused. transfer counts failed tries in the row's attempts column, and that count decides
 * when a failure becomes permanent. onItemDone then notifies only for rows that finished or failed
 * permanently.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_ATTEMPTS
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_AUTO_UPLOAD
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_NAME
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_STATE
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils

/**
 * Works off the upload queue: the user's uploads always, the auto upload's only while auto upload is on and not
 * paused. An upload that failed for a passing reason waits for [UploadQueueRetryingWorker]'s next round, up to
 * [MAX_ATTEMPTS] times; then it counts as failed for good.
 */
class Uploader(
    uploadServiceExecutor: UploadServiceExecutor,
    transferQueueHelper: TransferQueueHelper,
    private val usageMonitoring: UsageMonitoring,
    transferNotificationManager: TransferNotificationManager,
    context: Context,
    networkUtils: NetworkUtils,
    accountManager: OnlineStorageAccountManager,
    fileNotificationManager: FileNotificationManager,
    autoUploadManager: AutoUploadManager,
    autoUploadUiState: AutoUploadUiState,
) : TransfererBase(
    uploadServiceExecutor, transferQueueHelper, transferNotificationManager, context, networkUtils, accountManager,
    fileNotificationManager, autoUploadManager, autoUploadUiState
) {

    /**
     * Read through the helper on every access, not cached.
     */
    override val queueUri: Uri
        get() = transferQueueHelper.uploadQueueUri

    /**
     * Auto upload's enabled and paused flags are read anew on every call. For example, if auto
     * upload is enabled but paused, autoUploadRuns is false and the clause becomes "COLUMN_STATE =
     * ? AND COLUMN_AUTO_UPLOAD = 0", so only the user's uploads are picked. The 0 is written into
     * the clause, so only the state is bound as an argument.
     */
    override fun waitingSelection(): Pair<String, Array<String>> {
        val autoUploadRuns = autoUploadManager.isAutoUploadEnabled() && !autoUploadManager.isAutoUploadPaused()
        val selection = "$COLUMN_STATE = ?" + if (autoUploadRuns) "" else " AND $COLUMN_AUTO_UPLOAD = 0"
        return selection to arrayOf(TransferQueueHelper.STATE_WAITING)
    }

    override fun transfer(item: QueueItem, progress: Progress): ItemResult {
        // Any non-zero value in the column counts as an auto upload, and usage is tracked under
        // that location.
        val autoUpload = item.long(COLUMN_AUTO_UPLOAD) != 0L
        usageMonitoring.trackUsage(if (autoUpload) UsageMonitoring.Location.AUTO_UPLOAD else UsageMonitoring.Location.MANUAL_UPLOAD)
        val result = UploadItem(item, autoUpload).upload(progress)
        // Only a plain failed result is counted; every other state is returned as it came.
        if (result.state != TransferQueueHelper.STATE_FAILED) {
            return result
        }
        // The new count is written to the row before the state is decided, so it persists into
        // later rounds. For example, a stored 4 becomes 5, which reaches MAX_ATTEMPTS, so the
        // result turns permanently failed. A stored 3 becomes 4 and the result stays failed. copy
        // keeps the error.
        val attempts = item.long(COLUMN_ATTEMPTS) + 1
        context.contentResolver.update(itemUri(item.id), ContentValues().apply { put(COLUMN_ATTEMPTS, attempts) }, null, null)
        return if (attempts >= MAX_ATTEMPTS) result.copy(state = TransferQueueHelper.STATE_FAILED_PERMANENTLY) else result
    }

    /**
     * A missing item or result ends quietly with no notification.
     */
    override fun onItemDone(item: QueueItem?, result: ItemResult?) {
        if (item == null || result == null) {
            return
        }
        // a full storage is told by the quota notification (QuotaHelper), a passing failure after its retries
        if (result.state == TransferQueueHelper.STATE_FINISHED || result.state == TransferQueueHelper.STATE_FAILED_PERMANENTLY) {
            // The file name falls back to an empty string when the column has no value.
            transferNotificationManager.notifyUploadFinished(item.accountId, item.string(COLUMN_NAME).orEmpty(), result.error)
        }
    }

    companion object {
        /**
         * Declared as a Long so it compares directly with the Long attempts count; the fifth
         * failed try is the last.
         */
        const val MAX_ATTEMPTS = 5L
    }
}
