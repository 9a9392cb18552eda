/*
 * A one-time background job that receives a removed account's uuid. It drops that account's
 * entries in the permission store and PayMailManager, and clears the app-wide feedback and login
 * wizard data once no account remains. The Enqueuer schedules it, and its fields are injected when
 * the worker is constructed.
 */
package com.meltarix.portal.cleaning

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardStorage
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import javax.inject.Inject

/**
 * Runs after an account was removed: drops the data kept for it in stores that outlive the clean-up, and the
 * app-wide data once no account is left.
 */
class AccountDataCleanerPostWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var payMailManager: PayMailManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var feedbackDataRepository: FeedbackDataRepository

    @Inject
    lateinit var crashManager: CrashManager

    @Inject
    lateinit var permissionStore: SmartInboxPermissionStore

    @Inject
    lateinit var loginWizardStorage: LoginWizardStorage

    /**
     * Injection in init fills every lateinit field before doWork runs.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result {
        // Without a uuid the work fails at once and is not retried.
        val accountUuid = inputData.getString(KEY_ACCOUNT_UUID) ?: return Result.failure()
        return try {
            permissionStore.removePermissions(accountUuid)
            payMailManager.removeAccount(accountUuid)
            // The cleaner deletes the account from preferences before queuing this work, so
            // removing the last account also clears the app-wide stores.
            if (preferences.accounts.isEmpty()) {
                feedbackDataRepository.deleteAllItems()
                loginWizardStorage.clean()
            }
            Result.success()
        } catch (e: Exception) {
            // Any failure is reported and ends the work as failed rather than retried. Steps
            // already done stay done.
            crashManager.submitHandledCrash(e, "Account data post cleaning failed")
            Result.failure()
        }
    }

    class Enqueuer(private val context: Context) {

        /**
         * Passes only the uuid under KEY_ACCOUNT_UUID, which doWork reads back.
         */
        fun enqueue(accountUuid: String) {
            val request = OneTimeWorkRequest.Builder(AccountDataCleanerPostWorker::class.java)
                .setInputData(workDataOf(KEY_ACCOUNT_UUID to accountUuid))
                .build()
            RemoteWorkManager.getInstance(context).enqueue(request)
        }
    }

    private companion object {
        const val KEY_ACCOUNT_UUID = "account_uuid"
    }
}
