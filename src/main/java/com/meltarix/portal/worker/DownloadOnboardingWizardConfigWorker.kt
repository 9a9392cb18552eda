/*
 * Runs the onboarding UI config command as background work and schedules it through the nested
 * Enqueuer. The Enqueuer offers a daily unique periodic job and a one-off job under its own unique
 * name, and both need a connected network. The command provider is injected from the application
 * component while the worker is built, so it is set before WorkManager calls doWork.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.injection.ComponentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Downloads the smart-inbox onboarding wizard's configuration from the config service (Cocos), once a day while a network is
 * there; a failed download is retried with WorkManager's back-off.
 */
class DownloadOnboardingWizardConfigWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Set by the inject call in init, not by the constructor; because it is lateinit, reading it
     * before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cocosCommandProvider: CocosCommandProvider

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * withContext(Dispatchers.IO) runs the blocking command off the worker's default dispatcher,
     * and the block's Result becomes the worker's result.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            cocosCommandProvider.getOnboardingUIConfigCommand().doCommand()
            Result.success()
        } catch (exception: CommandException) {
            Timber.w(exception, "%s failed", TAG)
            Result.retry()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            val request = PeriodicWorkRequestBuilder<DownloadOnboardingWizardConfigWorker>(1, TimeUnit.DAYS)
                .setConstraints(networkConstraints)
                .build()
            // KEEP leaves a queued job of this name untouched and drops the new request, so
            // calling enqueue at every start does not restart the one-day period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        fun enqueueNow() {
            val request = OneTimeWorkRequestBuilder<DownloadOnboardingWizardConfigWorker>()
                .setConstraints(networkConstraints)
                .build()
            // REPLACE cancels a one-off run still pending under TAG_NOW; because the name differs
            // from TAG, the periodic job is never touched.
            WorkManager.getInstance(context).enqueueUniqueWork(TAG_NOW, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val TAG = "DownloadOnboardingWizardConfigWorker"
        const val TAG_NOW = "DownloadOnboardingWizardConfigWorker_now"
        val networkConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }
}
