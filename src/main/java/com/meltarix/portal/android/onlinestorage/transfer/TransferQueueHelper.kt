package com.meltarix.portal.android.onlinestorage.transfer

import android.content.Context
import android.net.Uri

/**
 * Reads the upload queue that the module's transfer provider keeps, at [uploadQueueUri]; the provider notifies
 * that address on every change of the queue.
 */
class TransferQueueHelper(private val context: Context) {

    val uploadQueueUri: Uri = Uri.parse("content://${context.packageName}.cloud.transfer/$UPLOAD_QUEUE_PATH")

    /** All queued upload items, or with [autoUploadOnly] those that auto upload added. */
    fun getNumberOfUploadItems(autoUploadOnly: Boolean): Int = count(autoUploadOnly, null)

    fun getNumberOfFinishedUploadItems(autoUploadOnly: Boolean): Int = count(autoUploadOnly, STATE_FINISHED)

    /** Items that failed and are not tried again. */
    fun getNumberOfPermanentlyFailedUploadItems(autoUploadOnly: Boolean): Int = count(autoUploadOnly, STATE_FAILED_PERMANENTLY)

    /** Items being uploaded right now. */
    fun getNumberOfRunningUploadItems(autoUploadOnly: Boolean): Int = count(autoUploadOnly, STATE_RUNNING)

    private fun count(autoUploadOnly: Boolean, state: String?): Int {
        val conditions = mutableListOf<String>()
        val args = mutableListOf<String>()
        if (autoUploadOnly) {
            conditions += "$COLUMN_AUTO_UPLOAD = ?"
            args += "1"
        }
        if (state != null) {
            conditions += "$COLUMN_STATE = ?"
            args += state
        }
        val selection = conditions.takeIf { it.isNotEmpty() }?.joinToString(" AND ")
        return context.contentResolver.query(uploadQueueUri, arrayOf(COLUMN_ID), selection, args.toTypedArray(), null)
            ?.use { it.count } ?: 0
    }

    /**
     * Marks the uploads that stopped because the storage was full as waiting again.
     * @return how many were queued again
     */
    fun restartUploadsStoppedByQuota(): Int {
        val values = android.content.ContentValues().apply { put(COLUMN_STATE, STATE_WAITING) }
        return context.contentResolver.update(uploadQueueUri, values, "$COLUMN_STATE = ?", arrayOf(STATE_QUOTA_EXCEEDED))
    }

    companion object {
        const val STATE_WAITING = "WAITING"
        const val STATE_QUOTA_EXCEEDED = "QUOTA_EXCEEDED"
        const val UPLOAD_QUEUE_PATH = "upload_queue"
        const val COLUMN_ID = "_id"
        const val COLUMN_STATE = "state"
        const val COLUMN_AUTO_UPLOAD = "auto_upload"
        const val STATE_RUNNING = "RUNNING"
        const val STATE_FINISHED = "FINISHED"
        const val STATE_FAILED_PERMANENTLY = "FAILED_PERMANENTLY"
    }
}
