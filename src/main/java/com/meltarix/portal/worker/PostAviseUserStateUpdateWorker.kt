package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.post.PostAviseRequestManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Keeps each account's letter-announcement ("post avise") state up to date: asks the service once a day, and
 * at once when asked to.
 */
class PostAviseUserStateUpdateWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var postAviseRequestManager: PostAviseRequestManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var featureManager: FeatureManager

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result {
        var failed = false
        preferences.accounts.forEach { account ->
            try {
                val state = postAviseRequestManager.requestUserState(account)
                // the account is stored whole: read again once the answer is there and stored in one
                // step (see MailQuotaRepo), so what another step stored meanwhile (the quota) stays
                synchronized(Preferences::class.java) {
                    preferences.getAccount(account.uuid)?.apply { postAviseUserState = state }?.save(preferences)
                }
            } catch (e: Exception) {
                Timber.w(e, "Post avise state request failed")
                failed = true
            }
        }
        return if (failed && runAttemptCount < MAX_ATTEMPTS) Result.retry() else Result.success()
    }

    class Enqueuer @Inject constructor(private val context: Context) {

        /**
         * The daily run is kept if it is queued; [immediately] adds a run now.
         */
        fun enqueue(immediately: Boolean) {
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val workManager = RemoteWorkManager.getInstance(context)
            workManager.enqueueUniquePeriodicWork(
                TAG_PERIODIC,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(PostAviseUserStateUpdateWorker::class.java, 1, TimeUnit.DAYS)
                    .setConstraints(constraints).build(),
            )
            if (immediately) {
                workManager.enqueueUniqueWork(
                    TAG_NOW,
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(PostAviseUserStateUpdateWorker::class.java).setConstraints(constraints).build(),
                )
            }
        }
    }

    private companion object {
        const val TAG_PERIODIC = "PostAviseUserStateUpdateWorker"
        const val TAG_NOW = "PostAviseUserStateUpdateWorkerNow"
        const val MAX_ATTEMPTS = 3
    }
}
