package com.meltarix.portal.poll

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.injection.ComponentProvider
import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Wakes up after the shortest poll interval of the accounts, starts a poll and schedules itself
 * again (PollController.pollAndReschedule). Parked until ComponentProvider compiles.
 */
class ReschedulePollWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var pollController: PollController

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result =
        try {
            pollController.pollAndReschedule()
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Rescheduling the mail poll failed")
            Result.retry()
        }

    @Reusable
    class Enqueuer @Inject constructor(private val context: Context) {

        /**
         * One pending wake-up at a time, [delaySeconds] from now; a newer call replaces it.
         */
        fun enqueue(delaySeconds: Int) {
            val workRequest = OneTimeWorkRequest.Builder(ReschedulePollWorker::class.java)
                .setInitialDelay(delaySeconds.toLong(), TimeUnit.SECONDS)
                .build()
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    companion object {
        private const val TAG = "ReschedulePollWorker"
    }
}
