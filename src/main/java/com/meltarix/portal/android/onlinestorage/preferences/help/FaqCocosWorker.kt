/*
 * Runs the FAQ download command as a WorkManager background job and maps its outcome to a work
 * result. Enqueuer schedules that job as a single named daily task that needs a network
 * connection.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Refreshes the cloud's FAQ once a day while a network is there; a failed load is retried with back-off and
 * leaves the kept FAQ as it was.
 */
class FaqCocosWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var commandProvider: FaqCommandProvider

    /**
     * Injection happens in the constructor because WorkManager creates the worker itself, so
     * commandProvider is set before doWork runs.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result = try {
        commandProvider.getFaqCommand().doCommand()
        Result.success()
    } catch (exception: CommandException) {
        Timber.w(exception, "The FAQ could not be refreshed")
        // Only a CommandException leads to a retry, which WorkManager reschedules with its
        // back-off.
        Result.retry()
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            val request = PeriodicWorkRequestBuilder<FaqCocosWorker>(INTERVAL_HOURS, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP leaves an already scheduled job untouched, so calling enqueue on every start
            // does not reset the 24-hour period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

    private companion object {
        const val TAG = "CloudFaqCocosWorker"
        const val INTERVAL_HOURS = 24L
    }
}
