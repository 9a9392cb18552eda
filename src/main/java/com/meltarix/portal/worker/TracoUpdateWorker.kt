package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.consents.TracoConsentUpdater
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Fetches one account's tracking consents (after the consent layer was shown, or after a
 * purchase) while a network is there; a failed fetch is retried with WorkManager's back-off.
 * Nothing is fetched while the consent layer is off, or for an account that is gone.
 */
class TracoUpdateWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var tracoConsentUpdater: TracoConsentUpdater

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val accountId = inputData.getLong(KEY_ACCOUNT_ID, NO_ACCOUNT)
        if (!featureManager.isFeatureEnabled(FeatureEnum.PERMISSION_PLAY_OUT) || preferences.getAccount(accountId) == null) {
            return@withContext Result.success()
        }
        if (tracoConsentUpdater.updateConsents(accountId)) Result.success() else Result.retry()
    }

    class Enqueuer(private val context: Context) {

        fun enqueue(accountId: Long) = enqueue(accountId, 0L)

        /** Leaves the backend a moment to take in a purchase first. */
        fun enqueueDelayed(accountId: Long) = enqueue(accountId, DELAY_SECONDS)

        private fun enqueue(accountId: Long, delaySeconds: Long) {
            val request = OneTimeWorkRequestBuilder<TracoUpdateWorker>()
                .setInputData(workDataOf(KEY_ACCOUNT_ID to accountId))
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork("$TAG$accountId", ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val TAG = "TracoUpdateWorker_"
        const val KEY_ACCOUNT_ID = "account_id"
        const val NO_ACCOUNT = -1L
        const val DELAY_SECONDS = 30L
    }
}
