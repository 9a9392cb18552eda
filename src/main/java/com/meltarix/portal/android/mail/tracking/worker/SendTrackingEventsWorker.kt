/*
 * Periodically flushes queued tracking data. When WorkManager runs it, the worker asks the shared
 * TrackingModule component's brain endpoint to send pending pixels, then its Tracking2 endpoint to
 * send all pending batches. The nested Enqueuer registers the worker as unique periodic work
 * through RemoteWorkManager.
 */
package com.meltarix.portal.android.mail.tracking.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.android.mail.tracking.TrackingModule
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SendTrackingEventsWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Sends in a fixed order, brain first. Nothing here catches errors, so an exception from the
     * brain send skips the Tracking2 send and ends the work before the success result is returned.
     */
    override suspend fun doWork(): ListenableWorker.Result {
        sendBrainBatch()
        sendTracking2Batches()
        return ListenableWorker.Result.success()
    }

    private suspend fun sendTracking2Batches() {
        Timber.i("Send events to Tracking2 (if there are any)")
        TrackingModule.trackingInjectionComponent.tracking2Endpoint.forceSendAll()
    }

    private suspend fun sendBrainBatch() {
        Timber.i("Send pixels to brain (if there are any)")
        TrackingModule.trackingInjectionComponent.brainEndpoint.forceSend()
    }

    /**
     * Repeated enqueue() calls are harmless: with KEEP and the fixed TAG name, an existing
     * schedule stays as it is instead of restarting its 3-hour period.
     */
    class Enqueuer(private val context: Context) {
        fun enqueue() {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            /**
             * Runs every 3 hours with a flex interval of 5 minutes, only while a network connection is available.
             */
            val request = PeriodicWorkRequest.Builder(
                SendTrackingEventsWorker::class.java,
                3, TimeUnit.HOURS,
                5, TimeUnit.MINUTES
            )
                .setConstraints(constraints)
                .build()
            // Unique periodic work via RemoteWorkManager; an already scheduled request is kept.
            RemoteWorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

    companion object {
        /**
         * This is the unique work name shared by every enqueue call, so changing it would schedule
         * a second periodic job beside the old one.
         */
        private val TAG = this.javaClass.simpleName
    }
}
