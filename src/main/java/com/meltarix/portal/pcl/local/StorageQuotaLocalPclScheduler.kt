/*
 * Schedules storage-quota reminders for every stored account whose brand matches the brand
 * detected from the app's package name. Accounts with a known quota percentage get a stage chosen
 * from the truncated whole percentage: 100 or more gives STRICT, 90 to 99 gives PUSHY, 80 to 89
 * gives INFORMATIVE, and anything lower deletes the account's stored message. When a message
 * already exists, it is replaced only after the stage's rescheduling timeout has run out, counted
 * from when it was shown. The handler is told the worker finished once all accounts are done.
 */
package com.meltarix.portal.pcl.local

import android.content.Context
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.pcl.MailStorageQuotaRange
import com.meltarix.portal.pcl.PclHandler
import java.util.concurrent.TimeUnit

/**
 * Class responsible to Schedule Storage Quota Local PCLs
 */
class StorageQuotaLocalPclScheduler internal constructor(
    private val appContext: Context,
    private val preferences: Preferences,
    private val pclHandler: PclHandler,
    private val storageQuotaLocalPclCreator: StorageQuotaLocalPclCreator,
    private val timeRetriever: TimeRetriever,
    private val localPclManager: LocalPCLManager
) {

    /**
     * Delegates to the primary constructor with a LocalPCLManager opened on "mail_pcl.db"; the
     * creator and the time source swap places in the delegation.
     */
    constructor(
        appContext: Context,
        preferences: Preferences,
        pclHandler: PclHandler,
        timeRetriever: TimeRetriever,
        storageQuotaLocalPclCreator: StorageQuotaLocalPclCreator
    ) : this(
            appContext,
            preferences,
            pclHandler,
            storageQuotaLocalPclCreator,
            timeRetriever,
            LocalPCLManager(appContext, "mail_pcl.db")
        )

    /**
     * Schedules or removes the storage quota PCL of every account matching the app brand.
     */
    fun scheduleStorageQuotaPCLs() {

        // Only accounts whose brand matches the brand derived from the package name are handled;
        // the others keep any stored message untouched.
        val accountsList = preferences.accounts.filter { account ->

            BrandHelper.isAppBrandMatchingBrand(
                account.brand,
                BrandHelper.detectBrand(appContext.packageName)
            )
        }

        accountsList.forEach { account ->
            val currentStorageQuotaPercentage = account.mailaccountQuota.mailStorageFullPercentageFormatted?.toFloat()

            // A missing percentage skips the account entirely, so an existing message is neither
            // replaced nor deleted.
            if (currentStorageQuotaPercentage != null) {

                val storageQuotaPclIdProvider = StorageQuotaPclIdProvider(account.uuid)

                // toInt truncates, so 89.9 becomes 89 (INFORMATIVE) and 99.5 becomes 99 (PUSHY);
                // negative values fall to the else branch.
                val storageFullStage = when (currentStorageQuotaPercentage.toInt()) {
                    in 100 .. Int.MAX_VALUE -> {
                        StorageFullStage.STRICT
                    }
                    in 90 until 100 -> {
                        StorageFullStage.PUSHY
                    }
                    in 80 until
                        90 -> {
                        StorageFullStage.INFORMATIVE
                    }
                    else -> {
                        null
                    }
                }

                if (storageFullStage != null) {
                    scheduleStorageQuotaPcl(
                        accountUuid = account.uuid,
                        roundedPercentage = currentStorageQuotaPercentage.toInt(),
                        pclIdProvider = storageQuotaPclIdProvider,
                        storageFullStage = storageFullStage
                    )
                } else {
                    // Once usage drops below 80, the account's reminder is removed under the same
                    // per-account id.
                    localPclManager.deleteLocalPCLMessage(storageQuotaPclIdProvider)
                }
            }
        }

        // Runs once after the loop, even when no account matched.
        pclHandler.onLocalPCLWorkerFinish()
    }

    private fun scheduleStorageQuotaPcl(
        accountUuid: String,
        roundedPercentage: Int,
        pclIdProvider: StorageQuotaPclIdProvider,
        storageFullStage: StorageFullStage
    ) {
        // The message is built before the stored copy is checked, so it is discarded when the
        // timeout has not yet passed.
        val storageQuotaMailMessage = storageQuotaLocalPclCreator.createStorageQuotaPcl(
            accountUuid = accountUuid,
            roundedPercentage = roundedPercentage,
            pclIdProvider = pclIdProvider,
            storageFullStage = storageFullStage,
            mailStorageQuotaRange = MailStorageQuotaRange(
                lowerLimitPercentage = storageFullStage.lowerLimitPercentage,
                upperLimitPercentage = storageFullStage.upperLimitPercentage
            )
        )

        val previousStorageFullMessage = localPclManager.queryPclMessageById(pclIdProvider)

        if (previousStorageFullMessage != null) {
            // Converts the stage's days to seconds and adds shownAt; for example, 7 days gives
            // 604800 seconds past shownAt, compared against the current time in seconds.
            val reschedulingTimeOut = TimeUnit.DAYS.toSeconds(
                storageFullStage.reschedulingTimeOutInDays
            ).plus(previousStorageFullMessage.shownAt)

            // Until the timeout passes nothing changes, even if the stage moved, for example from
            // INFORMATIVE to STRICT.
            if (reschedulingTimeOut < timeRetriever.currentTimeSeconds) {
                // The old entry is deleted first so that the newly saved message replaces it under
                // the same id.
                localPclManager.deleteLocalPCLMessage(pclIdProvider)
                localPclManager.saveLocalPclMessage(storageQuotaMailMessage)
            }
        } else {
            localPclManager.saveLocalPclMessage(storageQuotaMailMessage)
        }
    }
}
