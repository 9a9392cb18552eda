/*
 * Runs the mail database compression as WorkManager work and schedules that work. During
 * construction, the worker receives its MailDbCompressor by field injection from the application
 * component, so the compressor is in place before doWork uses it. Enqueuer registers a single
 * periodic request every seven days, which runs only while the device is both idle and charging.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.commands.housekeeping.MailDbCompressor
import com.meltarix.portal.injection.ComponentProvider
import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Compresses the mail database about once a week while the device is idle and charging. Parked
 * until ComponentProvider compiles.
 */
class CleanMailDatabaseWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var mailDbCompressor: MailDbCompressor

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Any exception ends the run with Result.failure() rather than retry, so WorkManager schedules
     * no back-off attempts for this run.
     */
    override fun doWork(): Result =
        try {
            mailDbCompressor.compress()
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Compressing the mail database failed")
            Result.failure()
        }

    @Reusable
    class Enqueuer @Inject constructor(private val context: Context) {

        fun enqueue() {
            val workRequest = PeriodicWorkRequest.Builder(CleanMailDatabaseWorker::class.java, INTERVAL_DAYS, TimeUnit.DAYS)
                .setConstraints(Constraints.Builder().setRequiresDeviceIdle(true).setRequiresCharging(true).build())
                .build()
            // KEEP leaves an already scheduled request under the same name untouched, so repeated
            // enqueue calls do not restart the seven-day interval.
            RemoteWorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, workRequest)
        }
    }

    companion object {
        private const val TAG = "CleanMailDatabaseWorker"
        private const val INTERVAL_DAYS = 7L
    }
}
