/*
 * A one-shot background job reloads the permissions of a single account. Enqueuer packs the
 * account id into the input data and requires a network connection. doWork looks the account up,
 * calls the permission store with its uuid, and retries a bounded number of times on errors.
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
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import javax.inject.Inject
import timber.log.Timber

/**
 * Loads an account's smart-inbox permissions anew from the backend, e.g. after the user answered the consent
 * layer.
 */
class SmartInboxPermissionsReloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore

    @Inject
    lateinit var preferences: Preferences

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result {
        // An absent id reads as -1; when no account is found, the work ends as failed, without
        // retry.
        val account = preferences.getAccount(inputData.getLong(KEY_ACCOUNT_ID, -1L)) ?: return Result.failure()
        return try {
            smartInboxPermissionStore.refreshPermissions(account.uuid)
            Result.success()
        } catch (e: Exception) {
            Timber.w(e, "Permission reload failed")
            // runAttemptCount is 0 on the first run, so with MAX_ATTEMPTS 3 runs 0, 1 and 2 retry
            // and run 3 fails, giving at most four runs.
            if (runAttemptCount < MAX_ATTEMPTS) Result.retry() else Result.failure()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue(accountId: Long) {
            val request = OneTimeWorkRequest.Builder(SmartInboxPermissionsReloadWorker::class.java)
                .setInputData(workDataOf(KEY_ACCOUNT_ID to accountId))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // Unique name per account, e.g. id 5 gives SmartInboxPermissionsReloadWorker5; REPLACE
            // swaps out a pending reload for that account and leaves other accounts untouched.
            RemoteWorkManager.getInstance(context)
                .enqueueUniqueWork("$TAG$accountId", ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val TAG = "SmartInboxPermissionsReloadWorker"
        const val KEY_ACCOUNT_ID = "account_id"
        const val MAX_ATTEMPTS = 3
    }
}
