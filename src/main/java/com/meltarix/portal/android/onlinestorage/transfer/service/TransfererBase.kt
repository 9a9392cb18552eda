package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.net.Uri
import android.os.SystemClock
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_ERROR
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_ID
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_STATE
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_TRANSFERRED
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import timber.log.Timber

/**
 * Works off one transfer queue (uploads or downloads) on its own [executor] thread: item after item, oldest
 * first, while there is a connection and the caller does not stop it. A queue item the user removed while it
 * runs is cancelled at its next progress step.
 */
abstract class TransfererBase(
    private val executor: ExecutorService,
    protected val transferQueueHelper: TransferQueueHelper,
    protected val transferNotificationManager: TransferNotificationManager,
    protected val context: Context,
    protected val networkUtils: NetworkUtils,
    protected val accountManager: OnlineStorageAccountManager,
    protected val fileNotificationManager: FileNotificationManager,
    protected val autoUploadManager: AutoUploadManager,
    protected val autoUploadUiState: AutoUploadUiState,
) {

    /** How a run over the queue ended. */
    enum class Outcome {
        /** Nothing is waiting any more. */
        DONE,

        /** Items wait, but there is no connection now, or the run was stopped. */
        RETRY_LATER
    }

    /** One queue row, by column name. */
    class QueueItem(val values: ContentValues) {
        val id: Long get() = values.getAsLong(COLUMN_ID)
        fun string(column: String): String? = values.getAsString(column)
        fun long(column: String): Long = values.getAsLong(column) ?: 0L
        val accountId: AccountId get() = AccountId(string(TransferQueueHelper.COLUMN_ACCOUNT_ID).orEmpty())
        val share: ExternalShareContextWithPin?
            get() {
                val owner = string(TransferQueueHelper.COLUMN_SHARE_OWNER) ?: return null
                val hash = string(TransferQueueHelper.COLUMN_SHARE_HASH) ?: return null
                return ExternalShareContextWithPin(ExternalShareContext(owner, hash), string(TransferQueueHelper.COLUMN_SHARE_PIN))
            }
    }

    /** The end state of one item, with the reason of a failure. */
    data class ItemResult(val state: String, val error: ErrorType? = null)

    /** The queue this transferer works off. */
    protected abstract val queueUri: Uri

    /** Which waiting items may run now (beside the state), as an SQL selection with its arguments. */
    protected open fun waitingSelection(): Pair<String, Array<String>> =
        "$COLUMN_STATE = ?" to arrayOf(TransferQueueHelper.STATE_WAITING)

    /** Transfers one item; blocks until it is through, failed or cancelled. */
    protected abstract fun transfer(item: QueueItem, progress: Progress): ItemResult

    /** Called after each item, and once with null when the run ends. */
    protected open fun onItemDone(item: QueueItem?, result: ItemResult?) = Unit

    /**
     * Works off the queue; blocks until the run ends. [isStopped] is asked between items (a worker's stop).
     */
    fun transferQueue(isStopped: () -> Boolean): Outcome =
        try {
            executor.submit(Callable { runQueue(isStopped) }).get()
        } catch (e: ExecutionException) {
            Timber.e(e.cause, "Transfer run failed")
            Outcome.RETRY_LATER
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            Outcome.RETRY_LATER
        }

    private fun runQueue(isStopped: () -> Boolean): Outcome {
        requeueInterrupted()
        try {
            while (true) {
                if (isStopped()) {
                    return Outcome.RETRY_LATER
                }
                val item = nextWaitingItem() ?: return Outcome.DONE
                if (!networkUtils.hasActiveNetworkConnection()) {
                    return Outcome.RETRY_LATER
                }
                if (!setState(item.id, TransferQueueHelper.STATE_RUNNING, null)) {
                    continue
                }
                val canceller = TransferCanceller()
                val result = try {
                    transfer(item, Progress(item.id, canceller))
                } catch (e: RuntimeException) {
                    Timber.e(e, "Transfer of queue item %d failed", item.id)
                    ItemResult(TransferQueueHelper.STATE_FAILED_PERMANENTLY, ErrorType.UNKNOWN)
                }
                if (canceller.isCancelled) {
                    Timber.i("Queue item %d was removed while it ran", item.id)
                } else {
                    setState(item.id, result.state, result.error?.name)
                    onItemDone(item, result)
                }
            }
        } finally {
            onItemDone(null, null)
        }
    }

    /**
     * Runs are one at a time on the executor, so an item still marked running when a run starts was cut off (the
     * app was stopped meanwhile): it waits again.
     */
    private fun requeueInterrupted() {
        val values = ContentValues().apply { put(COLUMN_STATE, TransferQueueHelper.STATE_WAITING) }
        context.contentResolver.update(queueUri, values, "$COLUMN_STATE = ?", arrayOf(TransferQueueHelper.STATE_RUNNING))
    }

    private fun nextWaitingItem(): QueueItem? {
        val (selection, args) = waitingSelection()
        return context.contentResolver.query(queueUri, null, selection, args, "$COLUMN_ID LIMIT 1")?.use { cursor ->
            if (cursor.moveToFirst()) QueueItem(ContentValues().also { DatabaseUtils.cursorRowToContentValues(cursor, it) }) else null
        }
    }

    /** @return false when the item is gone from the queue */
    protected fun setState(id: Long, state: String, error: String?): Boolean {
        val values = ContentValues().apply {
            put(COLUMN_STATE, state)
            put(COLUMN_ERROR, error)
        }
        return context.contentResolver.update(itemUri(id), values, null, null) > 0
    }

    protected fun itemUri(id: Long): Uri = Uri.withAppendedPath(queueUri, id.toString())

    /**
     * Writes an item's progress to the queue, at most once a second. When the item is gone from the queue, its
     * transfer is cancelled through [canceller].
     */
    inner class Progress(private val id: Long, val canceller: TransferCanceller) {
        private var lastUpdate = 0L

        fun update(transferred: Long, force: Boolean = false) {
            val now = SystemClock.elapsedRealtime()
            if (!force && now - lastUpdate < PROGRESS_INTERVAL_MILLIS) {
                return
            }
            lastUpdate = now
            val values = ContentValues().apply { put(COLUMN_TRANSFERRED, transferred) }
            if (context.contentResolver.update(itemUri(id), values, null, null) == 0) {
                canceller.cancel()
            }
        }
    }

    private companion object {
        const val PROGRESS_INTERVAL_MILLIS = 1000L
    }
}
