package com.meltarix.portal.account

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import javax.inject.Inject

/**
 * Gets the obfuscated user id (the tag of in-app purchases) for the accounts that lack one, or for all.
 * A failed account is tried again later.
 */
class ObfuscatedUserIdWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var obfuscatedUserIdRequestExecutor: ObfuscatedUserIdRequestExecutor

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var crashManager: CrashManager

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result {
        var failed = false
        obfuscatedUserIdRequestExecutor.accountsToRequest(inputData.getBoolean(KEY_FORCE, false)).forEach {
            try {
                obfuscatedUserIdRequestExecutor.requestObfuscatedUserId(it)
            } catch (e: RequestException) {
                failed = true
            } catch (e: Exception) {
                crashManager.submitHandledCrash(e, "Obfuscated user id request failed")
                failed = true
            }
        }
        // runAttemptCount starts at 0, so with MAX_ATTEMPTS 3 a job that keeps failing runs four
        // times. Attempts 0, 1 and 2 retry, and attempt 3 ends as success.
        return if (failed && runAttemptCount < MAX_ATTEMPTS) Result.retry() else Result.success()
    }

    class Enqueuer @Inject constructor(private val context: Context, private val preferences: Preferences) {

        /**
         * Runs when the device is online; nothing is queued while every account has its id, unless [force].
         */
        @JvmOverloads
        fun enqueueNow(force: Boolean = false) {
            // Without force, the request is skipped when no account has a null or empty id. With
            // no accounts at all, none() is true, so nothing is queued.
            if (!force && preferences.accounts.none { it.obfuscatedUserIdForIAP.isNullOrEmpty() }) {
                return
            }
            val request = OneTimeWorkRequest.Builder(ObfuscatedUserIdWorker::class.java)
                .setInputData(workDataOf(KEY_FORCE to force))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // REPLACE drops a queued or running job with this name, so after several calls in a
            // row only the newest request and its force flag remain.
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val TAG = "ObfuscatedUserIdWorker"
        const val KEY_FORCE = "force"
        const val MAX_ATTEMPTS = 3
    }
}
