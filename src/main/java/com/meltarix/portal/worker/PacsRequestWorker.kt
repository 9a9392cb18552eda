/*
 * Background work that asks an account's mail communicator for a new PAC, taking the account ID
 * and a force flag from its input data. The Enqueuer queues one unique job per account that needs
 * a network. An account that cannot be found fails the work at once, while a RequestException
 * retries until the attempt limit.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * Fetches an account's mobile context ("PAC") anew, e.g. after the user granted permissions that change which
 * services it names. With force the mobile context service is asked even when a fresh one is held.
 */
class PacsRequestWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var preferences: Preferences

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result {
        // A missing key reads as -1L; whenever getAccount returns null the work fails without
        // retry, because a later attempt would read the same input.
        val account = preferences.getAccount(inputData.getLong(KEY_ACCOUNT_ID, -1L)) ?: return Result.failure()
        return try {
            mailCommunicatorProvider.getMailCommunicator(account.toAccountId())
                .requestPAC(inputData.getBoolean(KEY_FORCE, false))
            Result.success()
        } catch (e: RequestException) {
            Timber.w(e, "PAC request failed")
            // runAttemptCount starts at 0, so with MAX_ATTEMPTS 3, runs with counts 0, 1 and 2
            // retry and the run with count 3 fails, which makes four runs at most.
            if (runAttemptCount < MAX_ATTEMPTS) Result.retry() else Result.failure()
        }
    }

    class Enqueuer(private val context: Context) {

        @JvmOverloads
        fun enqueue(accountId: Long, force: Boolean = false) {
            val request = OneTimeWorkRequest.Builder(PacsRequestWorker::class.java)
                .setInputData(workDataOf(KEY_ACCOUNT_ID to accountId, KEY_FORCE to force))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // The unique name is TAG followed by the ID, for example "PacsRequestWorker42".
            // REPLACE cancels a pending request for that account, so the latest force value wins.
            RemoteWorkManager.getInstance(context)
                .enqueueUniqueWork("$TAG$accountId", ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val TAG = "PacsRequestWorker"
        const val KEY_ACCOUNT_ID = "account_id"
        const val KEY_FORCE = "force"
        const val MAX_ATTEMPTS = 3
    }
}
