package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_LOCAL_PATH
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_NAME
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils

/**
 * Works off the download queue: each file goes to the device's Downloads.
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

    override fun transfer(item: QueueItem, progress: Progress): ItemResult = DownloadItem(item).download(progress)

    override fun onItemDone(item: QueueItem?, result: ItemResult?) {
        if (item == null || result == null || result.state == TransferQueueHelper.STATE_WAITING) {
            return
        }
        val localUri = context.contentResolver.query(itemUri(item.id), arrayOf(COLUMN_LOCAL_PATH), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) Uri.parse(it.getString(0)) else null
        }
        transferNotificationManager.notifyDownloadFinished(item.accountId, item.string(COLUMN_NAME).orEmpty(), localUri, result.error)
    }
}
