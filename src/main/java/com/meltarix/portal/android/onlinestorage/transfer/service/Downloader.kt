package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_ATTEMPTS
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_LOCAL_PATH
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_NAME
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_STATE
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils

/**
 * Works off the download queue: each file goes to the device's Downloads. A download that failed for a passing
 * reason is tried again at the worker's next run, up to [Uploader.MAX_ATTEMPTS] times.
 */
class Downloader(
    downloadServiceExecutor: DownloadServiceExecutor,
    transferQueueHelper: TransferQueueHelper,
    transferNotificationManager: TransferNotificationManager,
    context: Context,
    networkUtils: NetworkUtils,
    accountManager: OnlineStorageAccountManager,
    fileNotificationManager: FileNotificationManager,
    autoUploadManager: AutoUploadManager,
    autoUploadUiState: AutoUploadUiState,
) : TransfererBase(
    downloadServiceExecutor, transferQueueHelper, transferNotificationManager, context, networkUtils, accountManager,
    fileNotificationManager, autoUploadManager, autoUploadUiState
) {

    override val queueUri: Uri
        get() = transferQueueHelper.downloadQueueUri

    override fun transfer(item: QueueItem, progress: Progress): ItemResult {
        val result = DownloadItem(item).download(progress)
        if (result.state != TransferQueueHelper.STATE_FAILED) {
            return result
        }
        val attempts = item.long(COLUMN_ATTEMPTS) + 1
        context.contentResolver.update(itemUri(item.id), ContentValues().apply { put(COLUMN_ATTEMPTS, attempts) }, null, null)
        return if (attempts >= Uploader.MAX_ATTEMPTS) result.copy(state = TransferQueueHelper.STATE_FAILED_PERMANENTLY) else result
    }

    /**
     * Lets the downloads that failed for a passing reason wait again, for this run of [DownloadWorker].
     * @return whether there were any
     */
    fun requeueFailed(): Boolean {
        val values = ContentValues().apply { put(COLUMN_STATE, TransferQueueHelper.STATE_WAITING) }
        return context.contentResolver.update(queueUri, values, "$COLUMN_STATE = ?", arrayOf(TransferQueueHelper.STATE_FAILED)) > 0
    }

    /** Whether a download failed for a passing reason and waits for the next run. */
    fun hasFailed(): Boolean =
        context.contentResolver.query(queueUri, arrayOf(COLUMN_STATE), "$COLUMN_STATE = ?", arrayOf(TransferQueueHelper.STATE_FAILED), null)
            ?.use { it.count > 0 } == true

    override fun onItemDone(item: QueueItem?, result: ItemResult?) {
        // a passing failure is told once its retries are used up
        if (item == null || result == null || result.state == TransferQueueHelper.STATE_WAITING || result.state == TransferQueueHelper.STATE_FAILED) {
            return
        }
        val localUri = context.contentResolver.query(itemUri(item.id), arrayOf(COLUMN_LOCAL_PATH), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) Uri.parse(it.getString(0)) else null
        }
        transferNotificationManager.notifyDownloadFinished(item.accountId, item.string(COLUMN_NAME).orEmpty(), localUri, result.error)
    }
}
