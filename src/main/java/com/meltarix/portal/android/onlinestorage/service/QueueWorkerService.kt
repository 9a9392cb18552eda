package com.meltarix.portal.android.onlinestorage.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import javax.inject.Inject
import timber.log.Timber

/**
 * Starts working off the transfer queues (uploads and downloads), for callers that have an intent at hand
 * rather than a context; without a cloud account there is nothing to transfer. The work itself runs in
 * [UploadWorker] and [DownloadWorker], which wait for a connection.
 */
class QueueWorkerService : Service() {

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    override fun onCreate() {
        super.onCreate()
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (onlineStorageAccountManager.accountsCount > 0) {
            if (!networkUtils.hasActiveNetworkConnection()) {
                Timber.i("Transfer queues start once there is a connection")
            }
            UploadWorker.start(applicationContext)
            DownloadWorker.start(applicationContext)
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

}
