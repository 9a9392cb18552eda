package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.app.Notification
import android.content.Context
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import javax.inject.Inject

/**
 * What the transfer engine tells the user while it works through the upload or download queue: one
 * progress notification per direction while files move, replaced by a summary once the queue is done.
 */
class TransferNotificationManager @Inject constructor(
    private val context: Context,
    private val transferQueueHelper: TransferQueueHelper,
    private val trackerStore: TrackerStore,
    private val tracker: Tracker,
    private val transferNotificationBuilder: TransferNotificationBuilder
) {

    /** The notification a transfer worker runs in the foreground with, before the first file moves. */
    fun getForegroundNotification(upload: Boolean): Notification =
        transferNotificationBuilder.buildProgressNotification(upload, "", 1, 1, 0, 0)

    /** The id the progress notification of [upload] is posted with (also the foreground id). */
    fun getProgressNotificationId(upload: Boolean): Int = if (upload) UPLOAD_PROGRESS_ID else DOWNLOAD_PROGRESS_ID

    /** Shows that [name], file [index] of [count], moved [bytes] of [totalBytes]. */
    fun showProgress(upload: Boolean, name: String, index: Int, count: Int, bytes: Long, totalBytes: Long) {
        transferNotificationBuilder.notify(
            upload, getProgressNotificationId(upload),
            transferNotificationBuilder.buildProgressNotification(upload, name, index, count, bytes, totalBytes)
        )
    }

    /**
     * The queue of [upload] is done: the progress goes, a summary of [succeeded] and [failed] files
     * stays. Nothing is shown when nothing was transferred (all cancelled).
     */
    fun showFinished(upload: Boolean, succeeded: Int, failed: Int) {
        transferNotificationBuilder.cancel(upload, getProgressNotificationId(upload))
        if (succeeded + failed == 0) {
            return
        }
        transferNotificationBuilder.notify(
            upload, if (upload) UPLOAD_FINISHED_ID else DOWNLOAD_FINISHED_ID,
            transferNotificationBuilder.buildFinishedNotification(upload, succeeded, failed)
        )
    }

    /** The upload queue is done: the summary counts the finished and the permanently failed items. */
    fun showUploadsFinished() {
        showFinished(
            true,
            transferQueueHelper.getNumberOfFinishedUploadItems(false),
            transferQueueHelper.getNumberOfPermanentlyFailedUploadItems(false)
        )
    }

    /** Removes the progress and summary of [upload], when its transfers were cancelled. */
    fun cancelAll(upload: Boolean) {
        transferNotificationBuilder.cancel(upload, getProgressNotificationId(upload))
        transferNotificationBuilder.cancel(upload, if (upload) UPLOAD_FINISHED_ID else DOWNLOAD_FINISHED_ID)
    }

    companion object {
        const val UPLOAD_PROGRESS_ID = 4101
        const val DOWNLOAD_PROGRESS_ID = 4102
        const val UPLOAD_FINISHED_ID = 4103
        const val DOWNLOAD_FINISHED_ID = 4104
    }
}
