package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

/**
 * Fetches the in-app purchase user id of every cloud account that has none yet (see
 * [com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount.obfuscatedIapUserId]); an account whose
 * fetch failed is tried again later.
 */
class ObfuscatedIapUserIdWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var requestExecutor: ObfuscatedIapUserIdNetworkExecutor

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result {
        // A single failed account makes the whole run retry. Accounts that received an id drop out
        // of the filter next time. A 404 stores null, so that account is asked again on every
        // later run, and enqueue keeps scheduling it.
        var failed = false
        onlineStorageAccountManager.listOfAccounts.filter { it.obfuscatedIapUserId == null }.forEach { account ->
            try {
                account.obfuscatedIapUserId = requestExecutor.requestObfuscatedIapUserId(account)
            } catch (e: IOException) {
                Timber.w(e, "No in-app purchase user id for %s", account.loginName)
                failed = true
            }
        }
        return if (failed) Result.retry() else Result.success()
    }

    class Enqueuer(private val context: Context, private val onlineStorageAccountManager: OnlineStorageAccountManager) {

        /**
         * Runs the worker once a network is there, if an account still lacks its id.
         */
        fun enqueue() {
            if (onlineStorageAccountManager.listOfAccounts.none { it.obfuscatedIapUserId == null }) {
                return
            }
            val request = OneTimeWorkRequestBuilder<ObfuscatedIapUserIdWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP leaves a job that is already queued or running in place, so repeated enqueue
            // calls never stack up duplicate jobs.
            androidx.work.WorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, request)
        }
    }

    private companion object {
        const val TAG = "CloudObfuscatedIapUserIdWorker"
    }
}
