/*
 * Runs as a unique periodic WorkManager job that Enqueuer registers under TAG. Each worker injects
 * its fields when it is constructed. doWork then calls the preview file types endpoint through the
 * first account's mail communicator on the IO dispatcher and hands the list to the attachment
 * repository. The returned Result tells WorkManager whether the run is done or should be repeated.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Asks the attachment preview service once a day which file types it can show and keeps the
 * answer. The first account's service answers; without an account nothing is asked. A failed
 * request is retried with back-off.
 */
class UpdateAttachmentPreviewSupportedFileTypesWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    /**
     * Injecting in init sets the fields before WorkManager can call doWork.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Having no account counts as success, not retry, so the run simply ends until the next
        // period.
        val account = preferences.accounts.firstOrNull() ?: return@withContext Result.success()
        try {
            val response = mailCommunicatorProvider.getMailCommunicator(account.toAccountId())
                .downloadSupportedTypesForAttachmentPreview()
            val body = response.body()
            // A non-2xx code and a missing body are treated alike: both are logged with the code
            // and retried.
            if (!response.isSuccessful || body == null) {
                Timber.w("Preview file types not received: %d", response.code())
                return@withContext Result.retry()
            }
            attachmentRepository.storeSupportedPreviewFileTypes(body.supportedFileTypes)
            Result.success()
        } catch (e: Exception) {
            Timber.w(e, "Preview file types not received")
            Result.retry()
        }
    }

    class Enqueuer(private val context: Context) {
        fun enqueue() {
            val request = PeriodicWorkRequestBuilder<UpdateAttachmentPreviewSupportedFileTypesWorker>(1, TimeUnit.DAYS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP leaves an already enqueued job with this name untouched, so calling enqueue
            // again does not restart the one-day period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

    private companion object {
        const val TAG = "UpdateAttachmentPreviewSupportedFileTypesWorker"
    }
}
