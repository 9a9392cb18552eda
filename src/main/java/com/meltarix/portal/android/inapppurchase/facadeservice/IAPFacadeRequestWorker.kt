/*
 * Runs one background fetch of facade content for a fixed entry point and SKU, logs the result,
 * and schedules that fetch as unique, network-bound work. doWork injects its repository, calls
 * getContentV2 and maps any exception to a failed result. Enqueuer builds the one-time request and
 * hands it to RemoteWorkManager.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeException
import timber.log.Timber

class IAPFacadeRequestWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    lateinit var iapFacadeRepo: IAPFacadeRepository

    companion object {
        private const val TAG = "IAPFacadeRequestWorker"
    }

    override suspend fun doWork(): Result {
        // Injection must run first: iapFacadeRepo is lateinit, so reading it before this line
        // fills it throws.
        InAppPurchaseLibInitializer.getInAppPurchaseComponent().inject(this)
        try {
            val content = iapFacadeRepo.getContentV2(
                "premium_folderlist_quotaExceeded_account",
                listOf(
                    "mammi.138428.account1"
                )
            )
            Timber.tag("IAPFS").d("Content: $content")
        } catch (e: FacadeException) {
            Timber.e(e,"Failed to get content: ${e.message}")
            return Result.failure()
        } catch (e: Exception) {
            Timber.e(e)
            return Result.failure()

        }

        return Result.success()
    }


    class Enqueuer(private val context: Context) {
        fun enqueue() {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val oneTimeWorkRequest =
                OneTimeWorkRequest.Builder(IAPFacadeRequestWorker::class.java)
                    .setConstraints(constraints)
                    .build()

            // TAG is used as the unique name with REPLACE, so a new enqueue cancels any pending or
            // running fetch and keeps only the newest request.
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.REPLACE,
                oneTimeWorkRequest
            )
        }
    }
}
