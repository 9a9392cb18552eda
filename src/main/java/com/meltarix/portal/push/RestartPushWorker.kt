package com.meltarix.portal.push

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.core.restmail.RESTPushRegistrar

/**
 * Registers the device for push again (after the folders that get push changed), once the device
 * is online; with force every account is registered anew.
 */
class RestartPushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        RESTPushRegistrar().registerCloudMessaging(inputData.getBoolean(KEY_FORCE, false))
        return Result.success()
    }

    class Enqueuer(private val context: Context) {

        /** A restart still waiting is replaced, so a burst of changes registers once. */
        fun enqueue(force: Boolean) {
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(RestartPushWorker::class.java)
                    .setInputData(workDataOf(KEY_FORCE to force))
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            )
        }
    }

    private companion object {
        const val TAG = "RestartPushWorker"
        const val KEY_FORCE = "force"
    }
}
