/*
 * A background worker sends an account's queued outbox mails, and its nested Enqueuer schedules it
 * as unique work for each account. Enqueuer.enqueue adds an unconstrained request under the
 * no-network-constraint name. doWork first migrates the old outbox once, then marks the outbox as
 * refreshing, runs the sync operation, and clears the flag on every exit. If an unconstrained run
 * fails with NonPermanentException, it fails and enqueues a request under the other name that
 * waits for a connected network; a constrained run asks WorkManager to retry. Other failures are
 * reported as handled crashes, and cancellations also carry a summary of old unsent mails.
 */
package com.meltarix.portal.android.mail.outboxsync

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf

import com.meltarix.portal.tryToShowNotificationAndDoWork
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperation
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentException
import com.meltarix.portal.android.mail.outboxsync.tracking.MAIL_SEND_ENQUEUE
import com.meltarix.portal.android.mail.outboxsync.tracking.MAIL_SEND_EXCEPTION
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.coroutine.CustomScope

import dagger.Reusable

import java.util.Calendar
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

/**
 * Worker handling outbox synchronization in background.
 */
@SuppressLint("RestrictedApi")
class OutboxSyncWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    /**
     * Unique work names join TAG or TAG_NO_NETWORK_CONSTRAINT, a dot and the account ID. For
     * account 42 the two chains are "OutboxSyncWorker.42" and
     * "OutboxSyncWorkerNoNetworkConstraint.42".
     */
    companion object {
        private const val KEY_ACCOUNT_ID = "account.id"
        private const val KEY_NETWORK_CONSTRAINT = "network.constraint"
        private const val CONNECTION_TYPE_LABEL = "connectiontype="

        /**
         * Preference file for the migration flags; each flag key is OLD_OUTBOX_MIGRATED, a dot and
         * the account ID.
         */
        private const val PREFERENCE_OUTBOX_MIGRATION = "outbox_migration"
        private const val OLD_OUTBOX_MIGRATED = "is_migrated"

        private const val TAG_NO_NETWORK_CONSTRAINT = "OutboxSyncWorkerNoNetworkConstraint"
        private const val TAG = "OutboxSyncWorker"
        const val MISC_NOTIFICATION_CHANNEL_ID = "misc_channel"
        private const val FOREGROUND_NOTIFICATION_ID = 957654389
        const val NOTIFICATION_TAG = "outbox_sync"
    }

    /**
     * The injected fields are filled in init, not by the constructor, because WorkManager creates
     * the worker from only a context and parameters.
     */
    @Inject
    internal lateinit var outboxSyncOperation: OutboxSyncOperation

    @Inject
    internal lateinit var outboxSyncModuleAdapter: OutboxSyncModuleAdapter

    @Inject
    internal lateinit var outboxRepo: OutboxRepo

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var mailsErrorsNotificationHelper: MailErrorsNotificationHelper

    @Inject
    internal lateinit var networkStateTrackingHelper: NetworkStateTrackingHelper

    /**
     * Lazy, so the preference file is opened only when migrateOldOutbox first reads it.
     */
    private val migrationPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_OUTBOX_MIGRATION, Context.MODE_PRIVATE)
    }

    init {
        // This must run before doWork, because every lateinit field above is read there and would
        // otherwise throw UninitializedPropertyAccessException.
        OutboxSyncModule.outboxSyncComponent.inject(this)
    }

    /**
     * The request is flagged with KEY_NETWORK_CONSTRAINT, so a later NonPermanentException in it
     * returns retry instead of rescheduling again. It goes under "$TAG.$accountId", the chain the
     * Enqueuer does not use. APPEND_OR_REPLACE queues it after pending work in that chain, or
     * replaces the chain if that work failed or was cancelled.
     */
    private fun reScheduleWorkerWithNetworkConstraint(accountId: Long) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Exponential backoff from 30 seconds spaces the retries of this constrained request at
        // roughly 30, 60 and 120 seconds.
        val requestWithNetworkConstraint = OneTimeWorkRequestBuilder<OutboxSyncWorker>()
            .setInputData(
                workDataOf(
                    KEY_ACCOUNT_ID to accountId,
                    KEY_NETWORK_CONSTRAINT to true
                )
            )
            .setConstraints(constraints)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30L,
                TimeUnit.SECONDS
            )
            .build()

        RemoteWorkManager.getInstance(applicationContext)
            .enqueueUniqueWork("$TAG.$accountId", ExistingWorkPolicy.APPEND_OR_REPLACE, requestWithNetworkConstraint)
    }

    /**
     * Copies each old mail, with its sendAfter value, into the repository, then clears the old
     * outbox. Any exception is logged and swallowed, so the sync still runs and the next run tries
     * the migration again.
     */
    private suspend fun migrateOldOutbox(accountId: Long) {
        val preferences = migrationPreferences
        // The flag is keyed by account, so each account migrates its own old outbox.
        val migratedKey = "$OLD_OUTBOX_MIGRATED.$accountId"
        // An account that is already migrated skips all repository access.
        if (preferences.getBoolean(migratedKey, false)) return

        Timber.v("Start migrateOldOutbox for account %s", accountId)
        try {
            val mails = outboxRepo.getMailDbOutboxMails(accountId)
            Timber.v("Found %s mails for migration", mails.size)

            mails.forEach { (oldMail, sendAfter) -> outboxRepo.saveMail(oldMail, sendAfter) }

            outboxRepo.cleanMailDbOutbox(accountId)
            // Set only after a complete migration, so a failed one is attempted again; commit = true
            // writes the flag synchronously before returning.
            preferences.edit(commit = true) {
                putBoolean(migratedKey, true)
            }
        } catch (e: Exception) {
            Timber.e(e, "migrateOldOutbox for account %s", accountId)
        }
    }

    /**
     * WorkManager asks for this when the work runs expedited and must show a notification; it gets
     * the low-priority ongoing one from buildNotification.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(FOREGROUND_NOTIFICATION_ID, buildNotification())
    }

    override suspend fun doWork(): Result {
        // Prepare
        val accountId = inputData.getLong(KEY_ACCOUNT_ID, -333L)
        val hasNetworkConstraint = inputData.getBoolean(KEY_NETWORK_CONSTRAINT, false)
        // Used only to report how long a cancelled run lasted.
        val startTimeMillis = System.currentTimeMillis()

        try {
            // Do
            tryToShowNotificationAndDoWork(this, TAG) {
                // Migration finishes synchronously before the refreshing flag is set and
                // syncOutbox runs, so migrated mails are already in the repository when the sync
                // reads it.
                runBlocking {
                    migrateOldOutbox(accountId)
                }
                // Every exit path resets this flag to false in the finally block, whether the run
                // succeeds, fails or throws.
                outboxSyncModuleAdapter.setOutboxIsRefreshing(accountId, refreshing = true)
                // Sends every queued mail; throws NonPermanentException when one should be retried.
                outboxSyncOperation.syncOutbox(accountId)
            }

            // Finished
            return Result.success()
        } catch (e: NonPermanentException) {
            Timber.e(e)
            // A constrained run already waits for a network, so it is retried under its own
            // backoff. An unconstrained run hands over to a new constrained request instead.
            return if (hasNetworkConstraint) {
                Result.retry()
            } else {
                reScheduleWorkerWithNetworkConstraint(accountId)
                // Failure ends this unconstrained run; the constrained request enqueued just above
                // carries the next attempt.
                Result.failure()
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Coroutine cancellation, such as WorkManager stopping the work, arrives here, because
            // on the JVM the coroutines CancellationException is this same class.
            // NonPermanentException is caught first, so this branch never receives it.
            if (e is CancellationException) {
                // A run that started at 1000 and is cancelled at 4500 reports 3500ms.
                val workerRunningTimeInMillis = System.currentTimeMillis() - startTimeMillis
                val mailsGroupedByState = gatherDataForHandledCrash(accountId)
                val exception = OutboxSyncException(
                    Throwable(
                        "Sending mail interrupted" +
                            " after ${workerRunningTimeInMillis}ms with CancellationException" +
                            " and unsent mails map: $mailsGroupedByState",
                        e
                    )
                )
                outboxSyncModuleAdapter.reportHandledCrash(exception)
            } else {
                outboxSyncModuleAdapter.reportHandledCrash(OutboxSyncException(e))
                // Produces, for example, "connectiontype=<label>&errtype=IOException";
                // cancellations are reported but not tracked.
                val data = "$CONNECTION_TYPE_LABEL${networkStateTrackingHelper.networkConnectionLabel}&errtype=${e.javaClass.simpleName}"
                tracker.callTracker(accountId, MAIL_SEND_EXCEPTION, data)
            }
            return Result.failure()
        } finally {
            outboxSyncModuleAdapter.setOutboxIsRefreshing(accountId, refreshing = false)
        }
    }

    /**
     * Loads the account's mails dated before a point two hours ago, groups them by sync state, and
     * summarises each group. Three mails in one state created at A, B and C, with A earliest and C
     * latest, give "min_date=A, max_date=C, count=3". groupBy never yields an empty group, so
     * minOf and maxOf always have elements.
     */
    private suspend fun gatherDataForHandledCrash(accountId: Long): Map<OutboxSyncState, String> {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR, -2)
        val date = calendar.time

        return outboxRepo.getMailsBefore(accountId, date)
            .groupBy { it.outboxSyncState }
            .mapValues {
                val minDate = it.value.minOf { mail -> mail.creationDate }
                val maxDate = it.value.maxOf { mail -> mail.creationDate }
                val count = it.value.size
                "min_date=$minDate, max_date=$maxDate, count=$count"
            }
    }

    /**
     * Ongoing and not auto-cancelled, so the user cannot swipe it away while the work runs. It is
     * local only, so it is not bridged to other devices, and it uses low priority on the misc
     * channel.
     */
    private fun buildNotification(): Notification =
        NotificationCompat.Builder(applicationContext, MISC_NOTIFICATION_CHANNEL_ID).apply {
            setContentTitle(applicationContext.getString(R.string.outbox_sync_notification_content_title))
            setContentText(applicationContext.getString(R.string.outbox_sync_notification_content_text))
            setSmallIcon(R.drawable.notification_icon_outbox_sync)
            priority = NotificationCompat.PRIORITY_LOW
            setOngoing(true)
            setAutoCancel(false)
            setLocalOnly(true)
        }.build()

    /**
     * Enqueues [OutboxSyncWorker] execution. Enqueued unique work of [OutboxSyncWorker] has an undefined running
     * point in time. In this class it used for delivering unsent (queued) emails from the Outbox.
     */
    @Reusable
    class Enqueuer(
        context: Context,
        private val tracker: Tracker,
        private val networkStateTrackingHelper: NetworkStateTrackingHelper
    ) {
        private val scope = CustomScope()
        // Serialises enqueue calls, so the check, cancel and enqueue steps of one call never
        // interleave with another's.
        private val mutex = Mutex()
        private val workManager = RemoteWorkManager.getInstance(context)

        /**
         * Enqueues unique work of [OutboxSyncWorker] for the particular account.
         *
         * @param accountId account ID.
         */
        fun enqueue(accountId: Long) {
            // Returns at once; the work moves to IO because getWorkInfos().get() blocks the
            // thread.
            scope.launch(Dispatchers.IO) {
                mutex.withLock {
                    // The request is expedited when quota allows and otherwise runs as normal
                    // work.
                    val requestWithoutNetworkConstraint = OneTimeWorkRequestBuilder<OutboxSyncWorker>()
                        .setInputData(
                            workDataOf(
                                KEY_ACCOUNT_ID to accountId,
                                KEY_NETWORK_CONSTRAINT to false
                            )
                        )
                        .setConstraints(Constraints.NONE)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 30L, TimeUnit.SECONDS)
                        .build()

                    val oldUniqueWorkName = "$TAG.$accountId"
                    val currentUniqueWorkName = "$TAG_NO_NETWORK_CONSTRAINT.$accountId"
                    // Checks both chains for the account. If the query throws ExecutionException,
                    // the work counts as running, so nothing is cancelled.
                    val running = try {
                        workManager.getWorkInfos(
                            WorkQuery.Builder.fromUniqueWorkNames(
                                listOf(
                                    oldUniqueWorkName,
                                    currentUniqueWorkName
                                )
                            ).build()
                        ).get().any { it.state == WorkInfo.State.RUNNING }
                    } catch (e: ExecutionException) {
                        true
                    }

                    // With nothing running, both pending chains are dropped, including a
                    // constrained request still waiting for a network. This leaves only the new
                    // request. While a run is active, the new request is appended instead, so
                    // another sync follows it.
                    if (!running) {
                        // cancel queued work while none of it is running
                        workManager.cancelUniqueWork(oldUniqueWorkName)
                        workManager.cancelUniqueWork(currentUniqueWorkName)
                    }
                    // enqueue new one
                    workManager.enqueueUniqueWork(currentUniqueWorkName, ExistingWorkPolicy.APPEND_OR_REPLACE, requestWithoutNetworkConstraint)

                    // One enqueue event per call, labelled with the connection type at enqueue
                    // time.
                    tracker.callTracker(
                        accountId,
                        MAIL_SEND_ENQUEUE,
                        "$CONNECTION_TYPE_LABEL${networkStateTrackingHelper.networkConnectionLabel}"
                    )
                }
            }
        }
    }
}
