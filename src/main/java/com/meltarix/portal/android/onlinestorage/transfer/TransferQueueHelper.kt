package com.meltarix.portal.android.onlinestorage.transfer

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.COLUMN_ACCOUNT_ID
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.COLUMN_CREATED
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.COLUMN_DIRECTION
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.COLUMN_ERROR
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.COLUMN_NAME
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.COLUMN_PROGRESS
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.COLUMN_SHARE_HASH
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.COLUMN_SHARE_OWNER_ID
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.COLUMN_SIZE
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.COLUMN_SOURCE
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.COLUMN_TARGET
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.TABLE_QUEUE

/**
 * The queue of uploads and downloads, kept in the transfer database. An upload reads its file from
 * [Item.source] (a content or file uri) into the folder [Item.target] (a resource id); a download fetches the
 * resource [Item.source] into the local file [Item.target]. Every change is announced at [uploadQueueUri] or
 * [downloadQueueUri], which screens observe with a content observer.
 */
class TransferQueueHelper(
    private val context: Context,
    private val transferDatabaseHelper: TransferDatabaseHelper,
    private val cancellableExecutor: CancellableExecutor
) {

    enum class Direction { UPLOAD, DOWNLOAD }

    /** One queued transfer; [progress] counts the bytes moved so far. */
    data class Item(
        val id: Long,
        val direction: Direction,
        val accountId: AccountId,
        val source: String,
        val target: String,
        val name: String,
        val size: Long,
        val progress: Long,
        val state: String,
        val autoUpload: Boolean,
        val shareContext: ExternalShareContext?,
        val error: String?
    )

    val uploadQueueUri: Uri = Uri.parse("content://${context.packageName}.cloud.transfer/$UPLOAD_QUEUE_PATH")

    val downloadQueueUri: Uri = Uri.parse("content://${context.packageName}.cloud.transfer/$DOWNLOAD_QUEUE_PATH")

    /** All queued upload items, or with [autoUploadOnly] those that auto upload added. */
    fun getNumberOfUploadItems(autoUploadOnly: Boolean): Int = count(autoUploadOnly, null)

    fun getNumberOfFinishedUploadItems(autoUploadOnly: Boolean): Int = count(autoUploadOnly, STATE_FINISHED)

    /** Items that failed and are not tried again. */
    fun getNumberOfPermanentlyFailedUploadItems(autoUploadOnly: Boolean): Int = count(autoUploadOnly, STATE_FAILED_PERMANENTLY)

    /** Items being uploaded right now. */
    fun getNumberOfRunningUploadItems(autoUploadOnly: Boolean): Int = count(autoUploadOnly, STATE_RUNNING)

    private fun count(autoUploadOnly: Boolean, state: String?): Int {
        val conditions = mutableListOf("$COLUMN_DIRECTION = ?")
        val args = mutableListOf(Direction.UPLOAD.name)
        if (autoUploadOnly) {
            conditions += "$COLUMN_AUTO_UPLOAD = ?"
            args += "1"
        }
        if (state != null) {
            conditions += "$COLUMN_STATE = ?"
            args += state
        }
        return transferDatabaseHelper.readableDatabase
            .query(TABLE_QUEUE, arrayOf(COLUMN_ID), conditions.joinToString(" AND "), args.toTypedArray(), null, null, null)
            .use { it.count }
    }

    /**
     * Adds a waiting transfer at the end of the queue.
     * @return its queue id
     */
    fun enqueue(
        direction: Direction,
        accountId: AccountId,
        source: String,
        target: String,
        name: String,
        size: Long,
        autoUpload: Boolean = false,
        shareContext: ExternalShareContext? = null
    ): Long {
        val values = ContentValues().apply {
            put(COLUMN_DIRECTION, direction.name)
            put(COLUMN_ACCOUNT_ID, accountId.value)
            put(COLUMN_SOURCE, source)
            put(COLUMN_TARGET, target)
            put(COLUMN_NAME, name)
            put(COLUMN_SIZE, size)
            put(COLUMN_STATE, STATE_WAITING)
            put(COLUMN_AUTO_UPLOAD, if (autoUpload) 1 else 0)
            put(COLUMN_SHARE_OWNER_ID, shareContext?.ownerId)
            put(COLUMN_SHARE_HASH, shareContext?.shareHash)
            put(COLUMN_CREATED, System.currentTimeMillis())
        }
        val id = transferDatabaseHelper.writableDatabase.insertOrThrow(TABLE_QUEUE, null, values)
        notifyChange(direction)
        return id
    }

    /** The queue of [direction], oldest first. */
    fun getItems(direction: Direction): List<Item> = query("$COLUMN_DIRECTION = ?", arrayOf(direction.name))

    /** The oldest item of [direction] that waits to be transferred, or null. */
    fun getNextWaitingItem(direction: Direction): Item? =
        query("$COLUMN_DIRECTION = ? AND $COLUMN_STATE = ?", arrayOf(direction.name, STATE_WAITING)).firstOrNull()

    fun getItem(id: Long): Item? = query("$COLUMN_ID = ?", arrayOf(id.toString())).firstOrNull()

    /** Sets the state of item [id], with the reason of a failure in [error]. */
    fun setState(id: Long, state: String, error: String? = null) {
        update(id, ContentValues().apply {
            put(COLUMN_STATE, state)
            put(COLUMN_ERROR, error)
        })
    }

    fun setProgress(id: Long, bytes: Long) {
        update(id, ContentValues().apply { put(COLUMN_PROGRESS, bytes) })
    }

    /** Stops item [id]: a running transfer is aborted, a waiting one is not started. */
    fun cancel(id: Long) {
        cancellableExecutor.cancel(id)
        setState(id, STATE_CANCELLED)
    }

    /** Stops all unfinished transfers of [direction]. */
    fun cancelAll(direction: Direction) {
        getItems(direction).filter { it.state == STATE_WAITING || it.state == STATE_RUNNING }.forEach { cancel(it.id) }
    }

    /** Queues the failed and stopped transfers of [direction] again. */
    fun retry(direction: Direction): Int {
        val values = ContentValues().apply {
            put(COLUMN_STATE, STATE_WAITING)
            putNull(COLUMN_ERROR)
            put(COLUMN_PROGRESS, 0)
        }
        val changed = transferDatabaseHelper.writableDatabase.update(
            TABLE_QUEUE, values, "$COLUMN_DIRECTION = ? AND $COLUMN_STATE IN (?, ?, ?)",
            arrayOf(direction.name, STATE_FAILED, STATE_FAILED_PERMANENTLY, STATE_CANCELLED)
        )
        notifyChange(direction)
        return changed
    }

    /** Removes the finished, failed and cancelled items of [direction] from the list. */
    fun removeCompleted(direction: Direction) {
        transferDatabaseHelper.writableDatabase.delete(
            TABLE_QUEUE, "$COLUMN_DIRECTION = ? AND $COLUMN_STATE NOT IN (?, ?)",
            arrayOf(direction.name, STATE_WAITING, STATE_RUNNING)
        )
        notifyChange(direction)
    }

    /** Drops every queued transfer of [accountId], after the account was removed. */
    fun removeAll(accountId: AccountId) {
        getItems(Direction.UPLOAD).plus(getItems(Direction.DOWNLOAD))
            .filter { it.accountId == accountId }
            .forEach { cancellableExecutor.cancel(it.id) }
        transferDatabaseHelper.writableDatabase.delete(TABLE_QUEUE, "$COLUMN_ACCOUNT_ID = ?", arrayOf(accountId.value))
        notifyChange(Direction.UPLOAD)
        notifyChange(Direction.DOWNLOAD)
    }

    /**
     * Marks the uploads that stopped because the storage was full as waiting again.
     * @return how many were queued again
     */
    fun restartUploadsStoppedByQuota(): Int {
        val values = ContentValues().apply { put(COLUMN_STATE, STATE_WAITING) }
        val changed = transferDatabaseHelper.writableDatabase.update(
            TABLE_QUEUE, values, "$COLUMN_DIRECTION = ? AND $COLUMN_STATE = ?", arrayOf(Direction.UPLOAD.name, STATE_QUOTA_EXCEEDED)
        )
        notifyChange(Direction.UPLOAD)
        return changed
    }

    private fun update(id: Long, values: ContentValues) {
        val direction = getItem(id)?.direction ?: return
        transferDatabaseHelper.writableDatabase.update(TABLE_QUEUE, values, "$COLUMN_ID = ?", arrayOf(id.toString()))
        notifyChange(direction)
    }

    private fun notifyChange(direction: Direction) {
        context.contentResolver.notifyChange(if (direction == Direction.UPLOAD) uploadQueueUri else downloadQueueUri, null)
    }

    private fun query(selection: String, args: Array<String>): List<Item> =
        transferDatabaseHelper.readableDatabase.query(TABLE_QUEUE, null, selection, args, null, null, "$COLUMN_ID ASC")
            .use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.toItem()) } }

    private fun Cursor.toItem(): Item {
        fun string(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
        fun long(column: String): Long = getLong(getColumnIndexOrThrow(column))
        val owner = string(COLUMN_SHARE_OWNER_ID)
        val hash = string(COLUMN_SHARE_HASH)
        return Item(
            id = long(COLUMN_ID),
            direction = Direction.valueOf(string(COLUMN_DIRECTION)!!),
            accountId = AccountId(string(COLUMN_ACCOUNT_ID)!!),
            source = string(COLUMN_SOURCE)!!,
            target = string(COLUMN_TARGET)!!,
            name = string(COLUMN_NAME)!!,
            size = long(COLUMN_SIZE),
            progress = long(COLUMN_PROGRESS),
            state = string(COLUMN_STATE)!!,
            autoUpload = long(COLUMN_AUTO_UPLOAD) != 0L,
            shareContext = if (owner != null && hash != null) ExternalShareContext(owner, hash) else null,
            error = string(COLUMN_ERROR)
        )
    }

    companion object {
        const val STATE_WAITING = "WAITING"
        const val STATE_QUOTA_EXCEEDED = "QUOTA_EXCEEDED"
        const val STATE_RUNNING = "RUNNING"
        const val STATE_FINISHED = "FINISHED"
        /** Failed, and tried again on the next start of the queue. */
        const val STATE_FAILED = "FAILED"
        const val STATE_FAILED_PERMANENTLY = "FAILED_PERMANENTLY"
        const val STATE_CANCELLED = "CANCELLED"
        const val UPLOAD_QUEUE_PATH = "upload_queue"
        const val DOWNLOAD_QUEUE_PATH = "download_queue"
        const val COLUMN_ID = TransferDatabaseHelper.COLUMN_ID
        const val COLUMN_STATE = TransferDatabaseHelper.COLUMN_STATE
        const val COLUMN_AUTO_UPLOAD = TransferDatabaseHelper.COLUMN_AUTO_UPLOAD
    }
}
