package com.meltarix.portal.android.onlinestorage.transfer

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The executor that runs the module's transfer bookkeeping (putting files into the transfer queue) off the
 * main thread, one per component, in the order it was handed over.
 */
class CancellableExecutor {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
