/*
 * Schedules and runs WorkManager jobs that drain the draft operation queue. Enqueuer builds
 * one-time requests under two unique work names: one waits for a connected network and one has no
 * constraints. It enqueues them through RemoteWorkManager, the multiprocess client. Each run of
 * DraftSyncWorker injects the shared OperationQueue and calls triggerQueueWork once. Because the
 * requests are expedited, the worker also supplies a low-priority ongoing notification, which
 * WorkManager may need in order to run them as foreground work.
 */
package com.meltarix.portal.android.mail.draftsync

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.google.common.util.concurrent.ListenableFuture
import com.meltarix.portal.android.mail.draftsync.R
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.coroutine.CustomScope
import dagger.Reusable
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Runs synchronously on WorkManager's background executor. The result depends only on whether
 * triggerQueueWork returns or throws.
 */
class DraftSyncWorker(
    val context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    /**
     * Injection happens here, before doWork can be called. This works because operationQueue below
     * is lateinit with no initializer; an initializer there would overwrite the injected value
     * after this block ran.
     */
    init {
        DraftSyncModule.draftSyncComponent.inject(this)
    }

    @Inject
    lateinit var operationQueue: OperationQueue

    /**
     * Any Exception ends the run as failure, not retry, which leaves its unique chain failed. The
     * APPEND_OR_REPLACE policy used by Enqueuer then replaces that chain on the next enqueue
     * instead of appending to it.
     */
    override fun doWork(): Result =
        try {
            Timber.i("DraftSyncWorker start queue work")
            operationQueue.triggerQueueWork()
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "DraftSyncWorker Error while working on the draft operation queue")
            Result.failure()
        }

    /**
     * WorkManager asks for this when it must run the expedited request as foreground work. The
     * future is completed inside the adapter callback, so it is already done when returned.
     */
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        return CallbackToFutureAdapter.getFuture { completer ->
            completer.set(
                    ForegroundInfo(
                            NOTIFICATION_ID,
                            NotificationCompat.Builder(context, MISC_NOTIFICATION_ID_CHANNEL)
                                    .setContentTitle(
                                            context.getString(R.string.draft_sync_notification_content_title)
                                    )
                                    .setContentText(
                                            context.getString(R.string.draft_sync_notification_content_text)
                                    )
                                    .setSmallIcon(R.drawable.notification_icon_draft_sync)
                                    .setPriority(NotificationCompat.PRIORITY_LOW)
                                    .setOngoing(true)
                                    .setAutoCancel(false)
                                    .setLocalOnly(true)
                                    .build()
                    )
            )
        }
    }

    @Reusable
    class Enqueuer(context: Context) {
        private val scope = CustomScope()
        /**
         * Serialises enqueue calls made through this instance, so each call's running check,
         * cancellation and enqueue finish before the next call starts.
         */
        private val mutex = Mutex()

        private val workManager = RemoteWorkManager.getInstance(context)

        /**
         * Enqueues on the background name and waits for a connected network. Nothing is cancelled
         * on this path, so with APPEND_OR_REPLACE the new request runs after any unfinished work
         * already under that name.
         */
        fun enqueueWithNetworkConstraint() {
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val workRequest = OneTimeWorkRequest.Builder(DraftSyncWorker::class.java)
                    .setInputData(workDataOf(NETWORK_CONSTRAINT to true))
                    .setConstraints(constraints)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setBackoffCriteria(
                            BackoffPolicy.EXPONENTIAL,
                            BACKOFF_DELAY_SECONDS,
                            TimeUnit.SECONDS
                    )
                    .build()

            workManager.enqueueUniqueWork(
                    DRAFT_SYNC_BACKGROUND_QUEUE_WORK_NAMESPACE,
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    workRequest
            )
        }

        /**
         * Returns at once. The work runs on Dispatchers.IO because getWorkInfos(...).get() blocks
         * its thread until the query completes.
         */
        fun enqueue() {
            scope.launch(Dispatchers.IO) {
                // This is defined to avoid race conditions while calling cancelUniqueWork()
                mutex.withLock {
                    val workRequest = OneTimeWorkRequest.Builder(DraftSyncWorker::class.java)
                            .setInputData(workDataOf(NETWORK_CONSTRAINT to false))
                            .setConstraints(Constraints.NONE)
                            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                            .setBackoffCriteria(
                                    BackoffPolicy.LINEAR,
                                    BACKOFF_DELAY_SECONDS,
                                    TimeUnit.SECONDS
                            )
                            .build()

                    // True only if some request under either name is RUNNING; ENQUEUED or BLOCKED
                    // requests count as not executing.
                    val isExecuting = try {
                        workManager
                                .getWorkInfos(
                                        WorkQuery.Builder.fromUniqueWorkNames(
                                                listOf(
                                                        DRAFT_SYNC_BACKGROUND_QUEUE_WORK_NAMESPACE,
                                                        DRAFT_SYNC_FOREGROUND_QUEUE_WORK_NAMESPACE
                                                )
                                        ).build()
                                )
                                .get().any { it.state == WorkInfo.State.RUNNING }
                    } catch (exception: ExecutionException) {
                        // the query failed, so treat the work as running and cancel nothing
                        true
                    }

                    // Example: a background request is ENQUEUED waiting for network and nothing is
                    // RUNNING. Both chains are cancelled, and the new unconstrained request starts
                    // a fresh foreground chain in place of the waiting one. If something is
                    // RUNNING, nothing is cancelled and the request is appended to the foreground
                    // chain.
                    if (!isExecuting) {
                        // before enqueuing a new unique work
                        // the previous work is cancelled
                        workManager.cancelUniqueWork(DRAFT_SYNC_BACKGROUND_QUEUE_WORK_NAMESPACE)
                        workManager.cancelUniqueWork(DRAFT_SYNC_FOREGROUND_QUEUE_WORK_NAMESPACE)
                    }

                    workManager.enqueueUniqueWork(
                            DRAFT_SYNC_FOREGROUND_QUEUE_WORK_NAMESPACE,
                            ExistingWorkPolicy.APPEND_OR_REPLACE,
                            workRequest
                    )
                }
            }
        }
    }

    companion object {
        /**
         * A fixed id, so every run posts under the same notification id and replaces the previous
         * notification instead of adding another.
         */
        private const val NOTIFICATION_ID = -987654321
        private const val MISC_NOTIFICATION_ID_CHANNEL = "misc_channel"
        /**
         * Input-data key that records whether the request was built with a network constraint.
         */
        private const val NETWORK_CONSTRAINT = "network.constraint"
        private const val BACKOFF_DELAY_SECONDS = 30L
        /**
         * Unique work names. enqueue queries and cancels both names, while each enqueue method
         * adds work only under its own name.
         */
        private const val DRAFT_SYNC_BACKGROUND_QUEUE_WORK_NAMESPACE = "DraftSyncWorker"
        private const val DRAFT_SYNC_FOREGROUND_QUEUE_WORK_NAMESPACE = "DraftSyncWorkerNoNetworkConstraint"
    }
}
