/*
 * Runs the PGP key set-up as WorkManager work. startActionSync puts the account id and the two
 * flags in the work's input data, puts the password in an in-memory map keyed by the request id,
 * and then enqueues the request. doWork takes the password out of that map and passes it with the
 * input to PgpWorkerHelper.syncKeys. It shows the outcome as a toast when feedback was requested,
 * then reports success or failure. The worker's two dependencies come from the application
 * component as it is constructed.
 */
package com.meltarix.portal.service.pgp

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.service.ExpeditedWorkerHelper
import de.web.mobile.android.mail.R
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Sets PGP up for an account in the background, after the user typed the key's password. The
 * password stays in memory only (never in the work database): work whose password is gone, as
 * after a restart of the app, fails.
 */
class PgpWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var pgpWorkerHelper: PgpWorkerHelper

    @Inject
    lateinit var expeditedWorkerHelper: ExpeditedWorkerHelper

    init {
        // The constructor takes only the context and parameters, so the @Inject fields are filled
        // here, before doWork or getForegroundInfo can touch them.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun getForegroundInfo(): ForegroundInfo =
        expeditedWorkerHelper.createForegroundInfo(NOTIFICATION_ID, R.string.pgp_key_sync_title)

    override fun doWork(): Result {
        // Removing rather than reading keeps the password in memory for no longer than one run; a
        // rerun of the same request id then finds none and fails.
        val password = PASSWORDS.remove(id) ?: return Result.failure()
        val success = pgpWorkerHelper.syncKeys(
            inputData.getLong(KEY_ACCOUNT_ID, -1L),
            password,
            inputData.getBoolean(KEY_IMPORT_PUBLIC_KEY, false)
        )
        if (inputData.getBoolean(KEY_REQUEST_FEEDBACK, false)) {
            pgpWorkerHelper.showFeedback(success)
        }
        return if (success) Result.success() else Result.failure()
    }

    companion object {
        private const val KEY_ACCOUNT_ID = "accountId"
        private const val KEY_REQUEST_FEEDBACK = "requestFeedback"
        private const val KEY_IMPORT_PUBLIC_KEY = "importPublicKey"
        private const val NOTIFICATION_ID = 4711
        private val PASSWORDS = ConcurrentHashMap<UUID, String>()

        @JvmStatic
        fun startActionSync(
            context: Context,
            password: String,
            accountId: Long,
            requestFeedback: Boolean,
            isImportPublicKey: Boolean
        ) {
            val request = OneTimeWorkRequest.Builder(PgpWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(
                    workDataOf(
                        KEY_ACCOUNT_ID to accountId,
                        KEY_REQUEST_FEEDBACK to requestFeedback,
                        KEY_IMPORT_PUBLIC_KEY to isImportPublicKey
                    )
                )
                .build()
            // Stored before enqueue so the worker can never start while its password is still
            // missing from the map.
            PASSWORDS[request.id] = password
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
