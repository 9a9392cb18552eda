/*
 * Uploads the pending monitoring log in one HTTP POST from a WorkManager job. doWork reads the
 * whole log from MonitoringLogStore and stops when the log is empty or no cloud account exists.
 * Otherwise it sends the log with the headers from RemoteLoggerConfig. On a successful answer it
 * removes just the text it sent, so reports appended during the upload stay. Enqueuer schedules
 * the worker as a unique job every 24 hours that needs a connected network.
 */
package com.meltarix.portal.android.onlinestorage.monitoring

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Sends the monitoring reports logged so far (see [MonitoringLogStore]) to the monitoring service once a day
 * while a network is there; sent reports leave the log, a failed send is retried with back-off. Without a cloud
 * account nothing is sent.
 */
class MonitoringLogWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var monitoringLogStore: MonitoringLogStore

    @Inject
    lateinit var remoteLoggerConfig: RemoteLoggerConfig

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    init {
        // Injection runs in the constructor, so the three lateinit fields are set before
        // WorkManager calls doWork.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result {
        val log = monitoringLogStore.getLog() ?: return Result.success()
        // Without an account the log is kept, not dropped, and success avoids a retry loop; the
        // reports go out on a later run once an account exists.
        if (onlineStorageAccountManager.accountsCount == 0) {
            return Result.success()
        }
        val request = Request.Builder()
            .url(applicationContext.getString(R.string.cloud_monitoring_log_url))
            .apply { remoteLoggerConfig.headers.forEach { (name, value) -> header(name, value) } }
            .post(log.toRequestBody(CONTENT_TYPE.toMediaType()))
            .build()
        return try {
            OkHttpClient().newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    // Passes the exact string that was posted, so removeSent cuts only that prefix
                    // and keeps any reports appended meanwhile.
                    monitoringLogStore.removeSent(log)
                    Result.success()
                } else {
                    Timber.w("Monitoring log not accepted: %d", response.code)
                    Result.retry()
                }
            }
        } catch (exception: IOException) {
            Timber.w(exception, "Monitoring log not sent")
            Result.retry()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            val request = PeriodicWorkRequestBuilder<MonitoringLogWorker>(INTERVAL_HOURS, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP leaves an already scheduled job in place, so calling enqueue again does not
            // restart the 24-hour period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

    private companion object {
        const val TAG = "CloudMonitoringLogWorker"
        const val INTERVAL_HOURS = 24L
        /** One JSON document per line. */
        const val CONTENT_TYPE = "application/x-ndjson"
    }
}
