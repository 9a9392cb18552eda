package com.meltarix.portal.android.onlinestorage.transfer

import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The executor that runs the module's transfer bookkeeping off the main thread, one per component, in the
 * order it was handed over. It also knows the canceller of each running transfer by its queue id, so that a
 * transfer can be stopped from the screens and notifications while another thread runs it.
 */
class CancellableExecutor {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val cancellers = ConcurrentHashMap<Long, TransferCanceller>()

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    /** Remembers the canceller of the running transfer [id] until [release]. */
    fun track(id: Long, canceller: TransferCanceller) {
        cancellers[id] = canceller
    }

    fun release(id: Long) {
        cancellers.remove(id)
    }

    /** Stops the running transfer [id]; false when none runs. */
    fun cancel(id: Long): Boolean {
        val canceller = cancellers.remove(id) ?: return false
        canceller.cancel()
        return true
    }

    /** Stops every running transfer. */
    fun cancelAll() {
        cancellers.keys.toList().forEach { cancel(it) }
    }
}
