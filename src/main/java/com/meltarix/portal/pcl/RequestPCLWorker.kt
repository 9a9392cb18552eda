/*
 * A WorkManager coroutine worker whose nested Enqueuer schedules it. doWork reads the accounts
 * from Preferences, builds a configuration through PclConfigurationProvider and downloads through
 * CocosPCLController. The five PclLocalDisplayFilterManager calls run only after the download
 * returns without a CocosException. Periodic and one-time runs use different unique work names, so
 * a one-off request never replaces the six-hourly schedule.
 */
package com.meltarix.portal.pcl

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
import com.meltarix.android.pcl.controller.CocosPCLController
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Downloads the in-app messages (PCL) for the signed-in accounts and then points the locally
 * targeted ones (upsell, OneInbox test, post-advice) at the account that fits them best. Runs
 * every few hours while a network is there; a failed download is retried with back-off.
 */
class RequestPCLWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * These properties are filled by the init block through the application component. None is set
     * before that call, so no property initializer in this class may read them.
     */
    @Inject
    lateinit var payMailManager: PayMailManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var pclLocalDisplayFilterManager: PclLocalDisplayFilterManager

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var pclConfigurationProvider: PclConfigurationProvider

    init {
        // The constructor receives only a Context and WorkerParameters, so the other dependencies
        // are injected here from the application component.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val accounts = preferences.accounts
        // With no accounts the run counts as a success, so no retry is scheduled and the next
        // periodic run checks again.
        if (accounts.isEmpty()) return@withContext Result.success()
        val configuration = pclConfigurationProvider.getPclConfiguration(payMailManager, accounts)
        try {
            CocosPCLController(applicationContext, configuration, okHttpClient).downloadMessages()
        } catch (exception: CocosException) {
            Timber.w(exception, "In-app messages could not be downloaded")
            // Only a CocosException leads to a retry. Any other exception is not caught here and
            // leaves doWork.
            return@withContext Result.retry()
        }
        // The cleanup precedes the four updates below, and all five are reached only when the
        // download did not throw.
        pclLocalDisplayFilterManager.cleanUpLocallyFilteredMailPcls()
        pclLocalDisplayFilterManager.updateMailUpsellPclDisplayFilter()
        pclLocalDisplayFilterManager.updateOneInboxPclDisplayFilter()
        pclLocalDisplayFilterManager.updatePostAviseTanReminderPclDisplayFilter()
        pclLocalDisplayFilterManager.updatePostAviseSunrisePclDisplayFilter()
        Result.success()
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            val request = PeriodicWorkRequestBuilder<RequestPCLWorker>(INTERVAL_HOURS, TimeUnit.HOURS)
                .setConstraints(networkConstraints)
                .build()
            // KEEP leaves an already scheduled periodic run untouched, so repeated calls do not
            // reset the six-hour timer.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        /** After the account data changed, e.g. a purchase, once the backend took it in. */
        fun enqueueDelayed() = enqueueOnce(DELAY_SECONDS)

        /**
         * Uses the same unique name as enqueueDelayed, so a later call of either replaces a
         * pending one-time run.
         */
        fun enqueueNow() = enqueueOnce(0L)

        private fun enqueueOnce(delaySeconds: Long) {
            val request = OneTimeWorkRequestBuilder<RequestPCLWorker>()
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .setConstraints(networkConstraints)
                .build()
            // REPLACE cancels any pending or running request under TAG_ONCE and schedules the new
            // one. For example, enqueueNow after enqueueDelayed drops the 30-second wait.
            WorkManager.getInstance(context).enqueueUniqueWork(TAG_ONCE, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val TAG = "RequestPCLWorker"
        const val TAG_ONCE = "RequestPCLWorker_once"
        const val INTERVAL_HOURS = 6L
        const val DELAY_SECONDS = 30L
        /**
         * Shared by the periodic and the one-time requests, so every run waits until a connected
         * network is present.
         */
        val networkConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }
}
