/*
 * Background work that renews the breaking-news push registration for one stored account ID, with
 * an Enqueuer that schedules a daily unique periodic job needing a network. A run reads the news
 * preferences fresh, stops early when notifications are off, turns them off when the account no
 * longer exists, and otherwise maps the register command's Boolean to success or retry.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.RegisterNewsPushCommand
import com.meltarix.portal.news.push.SubscriptionType
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Renews the breaking-news push subscription of the account it was made for, so it follows the device's
 * current push token. An account that is gone ends the subscription.
 */
class NewsPushSubscriptionUpdateWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var preferences: Preferences

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result {
        // A new NewsPreferenceManager on each run, so the flag and account ID are read as they
        // stand at run time.
        val newsPreferences = NewsPreferenceManager()
        if (!newsPreferences.breakingNewsNotificationEnabled) {
            // Success rather than failure leaves the periodic job scheduled, so a later run picks
            // the work up again once the flag is set.
            return Result.success()
        }
        val account = preferences.getAccount(newsPreferences.pushUserAccountId)
        if (account == null) {
            // Clearing the flag makes every later run stop at the first check until the flag is
            // set again.
            newsPreferences.breakingNewsNotificationEnabled = false
            return Result.success()
        }
        // false from doCommand returns retry; nothing here counts attempts, so retries go on under
        // WorkManager's back-off for as long as it keeps returning false.
        return if (RegisterNewsPushCommand(account, SubscriptionType.NOTIFICATION).doCommand()) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    class Enqueuer @Inject constructor(private val context: Context) {

        fun enqueue() {
            // RemoteWorkManager is the multi-process client of WorkManager, and KEEP keeps an
            // existing job of this name, so calling enqueue again does not reschedule.
            RemoteWorkManager.getInstance(context).enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(NewsPushSubscriptionUpdateWorker::class.java, 1, TimeUnit.DAYS)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build(),
            )
        }
    }

    private companion object {
        const val TAG = "NewsPushSubscriptionUpdateWorker"
    }
}
