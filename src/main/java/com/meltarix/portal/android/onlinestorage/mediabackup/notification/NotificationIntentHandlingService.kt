/*
 * Started service that receives the actions built by getIntent for notification PendingIntents.
 * Injection in onCreate fills the fields before any command arrives. Each onStartCommand reads the
 * intent's action on the main thread and hands it to handle on a new thread. When that thread
 * ends, whether handle returned or threw, the service stops itself for that start id.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import javax.inject.Inject
import timber.log.Timber

/**
 * Handles the auto upload notifications' actions that open no screen (see [BackupNotificationManager]), off the
 * main thread, then stops.
 */
class NotificationIntentHandlingService : Service() {

    @Inject
    lateinit var backupNotificationManager: BackupNotificationManager

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var folderManagerOpener: FolderManagerOpener

    @Inject
    lateinit var backupFolderHelperTools: BackupFolderHelperTools

    override fun onCreate() {
        super.onCreate()
        // This must run before onStartCommand touches a lateinit field, because reading an
        // uninjected one throws UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Returning null makes the service start-only, with no binding offered.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        Thread {
            try {
                handle(action)
            } catch (e: RuntimeException) {
                // Only RuntimeException is caught and logged. The finally block still stops the
                // service when any other throwable escapes.
                Timber.e(e, "Could not handle the notification action %s", action)
            } finally {
                // stopSelf(startId) stops the service only when startId is the latest start
                // delivered, so an earlier command that finishes does not end the service while a
                // later one is still waiting.
                stopSelf(startId)
            }
        }.start()
        // If the process dies, the system does not restart the service to replay this command.
        return START_NOT_STICKY
    }

    private fun handle(action: String?) {
        // A null or unknown action falls into else and is only logged, as with a started intent
        // that carries no action.
        when (action) {
            ACTION_IGNORE_NEW_FOLDERS -> backupFolderHelperTools.markMediaFoldersKnown()
            else -> Timber.w("Unknown notification action %s", action)
        }
    }

    companion object {
        const val ACTION_IGNORE_NEW_FOLDERS = "cloud.autobackup.IGNORE_NEW_FOLDERS"

        @JvmStatic
        fun getIntent(context: Context, action: String): Intent =
            Intent(context, NotificationIntentHandlingService::class.java).setAction(action)
    }
}
