package com.meltarix.portal.android.mail.operationqueue

import com.meltarix.portal.android.mail.operationqueue.di.OperationQueueScope
import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * A persisted queue of operations. Added operations are stored first, then run on [scheduler] one
 * at a time in the order the [OperationGraph] allows. A RETRY result keeps the operation stored
 * and asks [retryCommandsScheduler] for a later run (once connectivity is back when the result
 * says so); operations left from an earlier process are read back from the store on first use.
 */
@OperationQueueScope
class OperationQueue @Inject constructor(
    private val operationGraph: OperationGraph,
    private val operationStore: OperationStore,
    @Named(SCHEDULER_NAME) private val scheduler: Scheduler,
    private val retryCommandsScheduler: RetryOperationsCallback,
    private val adapter: OperationQueueModuleAdapter
) {

    /**
     * Asked to run the queue again later; [waitForInternet] when that run should wait for a
     * network connection.
     */
    interface RetryOperationsCallback {
        fun scheduleRetry(waitForInternet: Boolean)
    }

    private val graphLock = Any()
    private val workLock = Any()
    private var restored = false

    @Volatile
    private var executingConstraint: () -> Boolean = { true }

    /**
     * Operations run only while [constraint] holds; when it does not, the run stops and a retry
     * that waits for the network is scheduled.
     */
    fun setExecutingConstraint(constraint: () -> Boolean) {
        executingConstraint = constraint
    }

    /**
     * Runs the operation's pre-queue step, stores it and starts a run of the queue.
     */
    fun addToQueue(operation: Operation<out OperationData>) {
        operation.preQueueStep()
        synchronized(graphLock) {
            restoreIfNeeded()
            operationStore.insert(operation)
            operationGraph.add(operation)
        }
        adapter.addBreadCrumb("Operation queued", BREADCRUMB_CATEGORY, mapOf("operation" to operation.toString()))
        scheduler.scheduleDirect { triggerQueueWork() }
    }

    /**
     * The number of operations waiting (including ones waiting for a retry).
     */
    fun pendingCount(): Int = synchronized(graphLock) {
        restoreIfNeeded()
        operationGraph.size
    }

    /**
     * Runs every ready operation, on the calling thread, until none is left that may run now.
     */
    fun triggerQueueWork() {
        synchronized(workLock) {
            val held = mutableSetOf<Operation<out OperationData>>()
            var retryNeeded = false
            var waitForInternet = false
            while (true) {
                val operation = synchronized(graphLock) {
                    restoreIfNeeded()
                    operationGraph.next(held)
                } ?: break
                if (!executingConstraint()) {
                    Timber.i("Operation queue constraint not met, waiting")
                    retryNeeded = true
                    waitForInternet = true
                    break
                }
                val result = execute(operation)
                if (result is OperationResult.RETRY) {
                    held.add(operation)
                    retryNeeded = true
                    waitForInternet = waitForInternet || result.scheduleForInternet
                }
            }
            if (retryNeeded) {
                retryCommandsScheduler.scheduleRetry(waitForInternet)
            }
        }
    }

    private fun execute(operation: Operation<out OperationData>): OperationResult {
        val result = try {
            operation.onExecute()
        } catch (e: Exception) {
            OperationResult.FAILED("Operation threw", e)
        }
        Timber.d("Operation %s finished: %s", operation, result)
        adapter.addBreadCrumb(
            "Operation executed",
            BREADCRUMB_CATEGORY,
            mapOf("operation" to operation.toString(), "result" to result.toString())
        )
        when (result) {
            is OperationResult.SUCCESS -> remove(operation)
            is OperationResult.FAILED -> {
                remove(operation)
                operation.onError(result)
            }
            is OperationResult.RETRY -> {
                operation.retryCount++
                operationStore.updateRetryCount(operation)
                operation.onError(result)
            }
        }
        return result
    }

    private fun remove(operation: Operation<out OperationData>) {
        synchronized(graphLock) {
            operationGraph.remove(operation)
            operationStore.delete(operation)
        }
    }

    private fun restoreIfNeeded() {
        if (!restored) {
            restored = true
            operationStore.loadOperations().forEach { operationGraph.add(it) }
        }
    }

    companion object {
        const val SCHEDULER_NAME = "operationQueueScheduler"
        private const val BREADCRUMB_CATEGORY = "Operation Queue"
    }
}
