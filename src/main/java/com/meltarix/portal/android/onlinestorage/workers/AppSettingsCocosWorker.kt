/*
 * Runs the apply-app-settings command in WorkManager and maps its outcome to success or retry. The
 * constructor fills the injected fields from the application component before doWork can run, and
 * Enqueuer schedules the worker as unique periodic work that waits for a connected network.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Loads and applies the cloud's remote app settings twice a day while a network is there; a failed load is
 * retried with back-off.
 */
class AppSettingsCocosWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var cocosCommandProvider: ApplyAppSettingsCommandProvider

    @Inject
    lateinit var appSettingsPreferences: AppSettingsPreferences

    init {
        // The constructor takes only WorkManager's arguments, so the fields are set here; without
        // this, doWork would throw on the uninitialised lateinit properties.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result = try {
        cocosCommandProvider.getApplyAppSettingsCommand().doCommand()
        Timber.i("App settings applied at %d", appSettingsPreferences.lastConfigurationUpdate)
        Result.success()
    } catch (exception: CommandException) {
        Timber.w(exception, "App settings could not be applied")
        Result.retry()
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            val request = PeriodicWorkRequestBuilder<AppSettingsCocosWorker>(INTERVAL_HOURS, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP leaves an already scheduled request in place, so repeated calls do not restart
            // its 12-hour period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

    private companion object {
        const val TAG = "CloudAppSettingsCocosWorker"
        const val INTERVAL_HOURS = 12L
    }
}
