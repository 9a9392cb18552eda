/*
 * Refreshes one mail folder as background work from account, folder and type values packed into
 * its input data. The Enqueuer packs these values, requires a network and queues the job under a
 * name per account and folder. The worker is a plain synchronous Worker: doWork triggers the
 * operation queue, asks the refresher provider for a refresher and starts it, and any exception
 * ends the work as failed.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackingcrashes.CrashManager
import dagger.Reusable
import javax.inject.Inject
import timber.log.Timber

/**
 * Refreshes one folder in the background once the device is online (e.g. after a push). Queued
 * local changes are sent first, so the refresh does not bring back a state the user already
 * changed. Parked until ComponentProvider compiles.
 */
class RefreshFolderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * The three fields are filled by the component's inject call in init, before WorkManager calls
     * doWork.
     */
    @Inject
    lateinit var crashManager: CrashManager

    @Inject
    lateinit var mailRefresherProvider: MailRefresherProvider

    @Inject
    lateinit var operationQueue: OperationQueue

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result {
        // Missing keys read as -1L; nothing here checks for that value before passing it on.
        val accountId = inputData.getLong(KEY_ACCOUNT_ID, -1L)
        val folderId = inputData.getLong(KEY_FOLDER_ID, -1L)
        // Only the ID and a virtual flag cross the Data boundary, and the flag picks which Folder
        // subtype is rebuilt around the same ID.
        val folder = if (inputData.getBoolean(KEY_VIRTUAL, false)) Folder.VirtualFolder(folderId) else Folder.ImapFolder(folderId)
        // Stored as an int; if the key is absent or fromValue returns null for the stored value,
        // the Elvis operator falls back to the default IMAP folder type.
        val folderType = FolderType.fromValue(inputData.getInt(KEY_FOLDER_TYPE, FolderType.ImapFolder.Default.value))
            ?: FolderType.ImapFolder.Default
        // The breadcrumb is added before any work, so a crash report raised during the refresh
        // shows this run.
        crashManager.addBreadcrumb(GenericBreadcrumb(description = "Running the: $TAG", eventType = "Worker"))
        return try {
            // Inside the same try as the refresh, so an exception here skips the refresh and fails
            // the work.
            operationQueue.triggerQueueWork()
            // The push flag comes from the input and the last argument is always false; the
            // Boolean that refresh returns is only logged.
            val started = mailRefresherProvider
                .getRefresher(accountId, folder, folderType, inputData.getBoolean(KEY_PUSH, false), false)
                .refresh()
            Timber.d("Refresh of folder %s started: %s", folderId, started)
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Refreshing folder %s failed", folderId)
            Result.failure()
        }
    }

    @Reusable
    class Enqueuer @Inject constructor(private val context: Context) {

        /** One pending refresh per folder; a newer request replaces it. */
        fun enqueue(accountId: Long, folder: Folder, folderType: FolderType, triggeredByPush: Boolean) {
            // workDataOf holds only primitives, strings and their arrays, so the Folder is split
            // into its ID and a virtual flag.
            val workRequest = OneTimeWorkRequest.Builder(RefreshFolderWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(
                    workDataOf(
                        KEY_ACCOUNT_ID to accountId,
                        KEY_FOLDER_ID to folder.folderId,
                        KEY_VIRTUAL to (folder is Folder.VirtualFolder),
                        KEY_FOLDER_TYPE to folderType.value,
                        KEY_PUSH to triggeredByPush
                    )
                )
                .build()
            // Dots keep names apart: account 1 with folder 23 gives "RefreshFolderWorker.1.23",
            // while account 12 with folder 3 gives "RefreshFolderWorker.12.3".
            RemoteWorkManager.getInstance(context)
                .enqueueUniqueWork("$TAG.$accountId.${folder.folderId}", ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    /**
     * The enqueue writer and the doWork reader share these keys. If a key is renamed while jobs
     * are still queued, those jobs read their defaults instead.
     */
    companion object {
        private const val TAG = "RefreshFolderWorker"
        private const val KEY_ACCOUNT_ID = "accountId"
        private const val KEY_FOLDER_ID = "folderId"
        private const val KEY_VIRTUAL = "virtual"
        private const val KEY_FOLDER_TYPE = "folderType"
        private const val KEY_PUSH = "triggeredByPush"
    }
}
