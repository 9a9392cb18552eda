package com.meltarix.portal.android.onlinestorage.transfer

import android.content.ContentValues
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import kotlinx.coroutines.channels.Channel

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

    /** The download queue, beside the upload queue in the same provider. */
    val downloadQueueUri: Uri = Uri.parse("content://${context.packageName}.cloud.transfer/$DOWNLOAD_QUEUE_PATH")

    /**
     * Queues the upload of [sourceUri] (a content: or file: address) as [name] into the folder [targetResourceId]
     * of the account, or of the share [share] when the folder is someone else's shared folder.
     * @return the queued item's address, null when it could not be stored
     */
    fun addUploadItem(
        accountId: AccountId,
        sourceUri: Uri,
        name: String,
        size: Long,
        targetResourceId: String,
        share: ExternalShareContextWithPin?,
        autoUpload: Boolean
    ): Uri? {
        val values = ContentValues().apply {
            put(COLUMN_ACCOUNT_ID, accountId.value)
            put(COLUMN_SOURCE_URI, sourceUri.toString())
            put(COLUMN_NAME, name)
            put(COLUMN_SIZE, size)
            put(COLUMN_TARGET_ID, targetResourceId)
            putShare(share)
            put(COLUMN_AUTO_UPLOAD, if (autoUpload) 1 else 0)
            put(COLUMN_STATE, STATE_WAITING)
            put(COLUMN_CREATED, System.currentTimeMillis())
        }
        return context.contentResolver.insert(uploadQueueUri, values)
    }

    /**
     * Queues the download of [resource] of the account (or of the share [share]) to the device.
     * @return the queued item's address, null when it could not be stored
     */
    fun addDownloadItem(accountId: AccountId, resource: Resource, share: ExternalShareContextWithPin?): Uri? {
        val values = ContentValues().apply {
            put(COLUMN_ACCOUNT_ID, accountId.value)
            put(COLUMN_RESOURCE_ID, resource.resourceId)
            put(COLUMN_PARENT_ID, resource.parentResourceId)
            put(COLUMN_NAME, resource.name)
            put(COLUMN_SIZE, resource.size)
            putShare(share)
            put(COLUMN_STATE, STATE_WAITING)
            put(COLUMN_CREATED, System.currentTimeMillis())
        }
        return context.contentResolver.insert(downloadQueueUri, values)
    }

    /** Uploads that failed for a passing reason and wait for [restartFailedUploads]. */
    fun getNumberOfFailedUploadItems(): Int = count(false, STATE_FAILED)

    /**
     * Puts the uploads that failed for a passing reason (no connection) back into the queue.
     * @return how many were queued again
     */
    fun restartFailedUploads(): Int {
        val values = ContentValues().apply { put(COLUMN_STATE, STATE_WAITING) }
        return context.contentResolver.update(uploadQueueUri, values, "$COLUMN_STATE = ?", arrayOf(STATE_FAILED))
    }

    /** Removes the finished uploads from the queue; with [autoUploadOnly] only those of auto upload. */
    fun removeFinishedUploadItems(autoUploadOnly: Boolean): Int =
        context.contentResolver.delete(
            uploadQueueUri,
            "$COLUMN_STATE = ?" + if (autoUploadOnly) " AND $COLUMN_AUTO_UPLOAD = 1" else "",
            arrayOf(STATE_FINISHED)
        )

    /** Removes one upload from the queue; a running upload is stopped by the engine when it sees it gone. */
    fun removeUploadItem(id: Long): Boolean =
        context.contentResolver.delete(Uri.withAppendedPath(uploadQueueUri, id.toString()), null, null) > 0

    /** Removes one download from the queue; a running download is stopped by the engine when it sees it gone. */
    fun removeDownloadItem(id: Long): Boolean =
        context.contentResolver.delete(Uri.withAppendedPath(downloadQueueUri, id.toString()), null, null) > 0

    /**
     * Waits until the upload of [sourceUri] into [targetResourceId], queued from [since] on, has ended (through,
     * failed, or stopped by a full storage), and answers its end state with the error name of a failure. An upload
     * that leaves the queue before its end is seen (removed, or cleared) answers as failed for good, without error name.
     */
    suspend fun awaitUploadEnd(sourceUri: Uri, targetResourceId: String, since: Long): Pair<String, String?> {
        val changes = Channel<Unit>(Channel.CONFLATED)
        val observer = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                changes.trySend(Unit)
            }
        }
        context.contentResolver.registerContentObserver(uploadQueueUri, true, observer)
        try {
            var queued = false
            while (true) {
                context.contentResolver.query(
                    uploadQueueUri, arrayOf(COLUMN_STATE, COLUMN_ERROR),
                    "$COLUMN_SOURCE_URI = ? AND $COLUMN_TARGET_ID = ? AND $COLUMN_CREATED >= ?",
                    arrayOf(sourceUri.toString(), targetResourceId, since.toString()), "$COLUMN_ID DESC"
                )?.use {
                    if (it.moveToFirst() && it.getString(0) in END_STATES) return it.getString(0) to it.getString(1)
                    if (queued && it.count == 0) return STATE_FAILED_PERMANENTLY to null
                    queued = it.count > 0
                }
                changes.receive()
            }
        } finally {
            context.contentResolver.unregisterContentObserver(observer)
        }
    }

    private fun ContentValues.putShare(share: ExternalShareContextWithPin?) {
        put(COLUMN_SHARE_OWNER, share?.externalShareContext?.ownerId)
        put(COLUMN_SHARE_HASH, share?.externalShareContext?.shareHash)
        put(COLUMN_SHARE_PIN, share?.pin)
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
        /** Failed for a passing reason; [restartFailedUploads] queues it again. */
        const val STATE_FAILED = "FAILED"
        const val DOWNLOAD_QUEUE_PATH = "download_queue"
        const val COLUMN_ACCOUNT_ID = "account_id"
        const val COLUMN_SOURCE_URI = "local_uri"
        const val COLUMN_NAME = "name"
        const val COLUMN_SIZE = "size"
        const val COLUMN_TARGET_ID = "target_resource_id"
        const val COLUMN_RESOURCE_ID = "resource_id"
        const val COLUMN_PARENT_ID = "parent_resource_id"
        const val COLUMN_SHARE_OWNER = "share_owner_id"
        const val COLUMN_SHARE_HASH = "share_hash"
        const val COLUMN_SHARE_PIN = "share_pin"
        const val COLUMN_ERROR = "error"
        const val COLUMN_TRANSFERRED = "transferred"
        const val COLUMN_ATTEMPTS = "attempts"
        const val COLUMN_LOCAL_PATH = "local_path"
        const val COLUMN_CREATED = "created"
        private val END_STATES = setOf(STATE_FINISHED, STATE_FAILED, STATE_FAILED_PERMANENTLY, STATE_QUOTA_EXCEEDED)
    }
}
