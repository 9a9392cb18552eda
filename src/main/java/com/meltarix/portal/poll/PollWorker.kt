/*
 * A coroutine worker, enqueued through the multi-process RemoteWorkManager, that runs
 * PollController.poll. Its Enqueuer keeps at most one pending request under TAG: enqueue replaces
 * any existing request and cancel removes it. Requests ask for expedited execution and fall back
 * to regular work when the quota runs out. getForegroundInfo supplies an ongoing notification, and
 * scheduling, cancelling and running each leave a crash breadcrumb.
 */
package com.meltarix.portal.poll

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tryToShowNotificationAndDoWork
import dagger.Reusable
import de.web.mobile.android.mail.R
import javax.inject.Inject

class PollWorker(
    val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    /**
     * Assigned by the injection in init; reading it before injection would throw.
     */
    @Inject
    lateinit var pollController: PollController

    /**
     * Injection happens during construction, so pollController is set before doWork runs.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Reusable
    class Enqueuer(private val context: Context) {
        fun enqueue() {
            ComponentProvider.getApplicationComponent()
                .crashManager.addBreadcrumb(
                    GenericBreadcrumb(
                        descriptionValue = "Scheduling: $TAG",
                        typeValue = "Worker"
                    )
                )
            // RUN_AS_NON_EXPEDITED_WORK_REQUEST means the request runs as ordinary work instead of
            // failing when the expedited quota is spent.
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(
                PollWorker::class.java
            )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

            // REPLACE cancels any pending or running work with the same name before queuing this
            // request.
            RemoteWorkManager.getInstance(context)
                .enqueueUniqueWork(
                    TAG,
                    ExistingWorkPolicy.REPLACE,
                    oneTimeWorkRequest
                )
        }

        fun cancel() {
            ComponentProvider.getApplicationComponent()
                .crashManager.addBreadcrumb(
                    GenericBreadcrumb(
                        descriptionValue = "Canceling: $TAG",
                        typeValue = "Worker"
                    )
                )
            // Uses the same TAG name as enqueue, so only this worker's unique work is cancelled.
            RemoteWorkManager.getInstance(context)
                .cancelUniqueWork(TAG)
        }
    }

    /**
     * WorkManager may call this for expedited work that has to run as a foreground service on
     * older Android versions.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            FOREGROUND_NOTIFICATION_ID,
            buildNotification()
        )
    }

    /**
     * Returns success whenever the block completes, so WorkManager never retries a poll.
     */
    override suspend fun doWork(): Result {
        ComponentProvider.getApplicationComponent()
            .crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    descriptionValue = "Running the: $TAG",
                    typeValue = "Worker"
                )
            )
        tryToShowNotificationAndDoWork(this, TAG) {
           pollController.poll()
        }

        return Result.success()
    }

    private fun buildNotification(): Notification {
        // PRIORITY_DEFAULT - 1 equals PRIORITY_LOW. The notification is ongoing, does not
        // auto-cancel and stays local to this device.
        return NotificationCompat.Builder(applicationContext, "misc_channel")
            .setContentTitle(
                applicationContext.getString(R.string.poll_service_notification_title)
            )
            .setContentText(applicationContext.getString(R.string.poll_service_notification_text))
            .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
            .setSmallIcon(com.meltarix.portal.mail.R.drawable.ic_sync_on)
            .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.mipmap.ic_launcher))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT - 1)
            .setOngoing(true)
            .setAutoCancel(false)
            .setLocalOnly(true)
            .build()
    }

    companion object {
        private const val FOREGROUND_NOTIFICATION_ID = -11337
        /**
         * Serves both as the unique work name and as breadcrumb text.
         */
        private const val TAG = "PollWorker"
    }
}
