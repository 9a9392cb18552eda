/*
 * Adapts TransferQueueFragment to the download queue by supplying its URI and empty text and by
 * implementing the cancel, retry and clear actions. Dependencies are injected in onAttach.
 * retryFailed moves failed and permanently failed rows back to waiting through the ContentResolver
 * and starts DownloadWorker only when at least one row changed. clearFinished deletes finished
 * rows, and the base list picks up every change through its observer.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker
import javax.inject.Inject

/**
 * The list of downloads to the device: running, waiting, finished and failed ones.
 */
class DownloadQueueFragment : TransferQueueFragment() {

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var tracker: Tracker

    override val queueUri: Uri
        get() = transferQueueHelper.downloadQueueUri

    override val emptyText = R.string.cloud_transfer_queue_empty_downloads

    /**
     * Injection runs before super.onAttach, so the lateinit fields are set before any later
     * lifecycle step reads queueUri.
     */
    override fun onAttach(context: Context) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun cancelItem(id: Long) {
        transferQueueHelper.removeDownloadItem(id)
    }

    /**
     * Both failed states go back to waiting in one update. For example, two failed rows and one
     * finished row give restarted = 2 and the worker starts. If nothing matched, the count is 0
     * and no worker is started.
     */
    override fun retryFailed() {
        val values = ContentValues().apply { put(TransferQueueHelper.COLUMN_STATE, TransferQueueHelper.STATE_WAITING) }
        val restarted = requireContext().contentResolver.update(
            queueUri, values, "${TransferQueueHelper.COLUMN_STATE} IN (?, ?)",
            arrayOf(TransferQueueHelper.STATE_FAILED, TransferQueueHelper.STATE_FAILED_PERMANENTLY)
        )
        if (restarted > 0) {
            DownloadWorker.start(requireContext())
        }
    }

    /**
     * Deletes only rows in the finished state; running, waiting and failed rows stay.
     */
    override fun clearFinished() {
        requireContext().contentResolver.delete(
            queueUri, "${TransferQueueHelper.COLUMN_STATE} = ?", arrayOf(TransferQueueHelper.STATE_FINISHED)
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = DownloadQueueFragment()
    }
}
