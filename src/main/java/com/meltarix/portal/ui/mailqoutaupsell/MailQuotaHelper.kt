/*
 * Decides whether an account's mail storage fill level calls for an upsell notification, then
 * shows it through MailQuotaNotificationBuilder and reports it to Tracker. The check runs on the
 * injected background dispatcher. Before reading the quota it must pass the IAP_UPSELLING feature
 * toggle and then the entry-point availability check. The per-account threshold in
 * MailQuotaUpsellPreferences is read before the comparison and rewritten after it, so a
 * notification appears only when usage reaches the stored threshold.
 */
package com.meltarix.portal.ui.mailqoutaupsell

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.tracking.MailTrackerSections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.max
import kotlin.math.roundToInt

class MailQuotaHelper(
    private val mailQuotaUpsellPreferences: MailQuotaUpsellPreferences,
    private val quotaNotificationBuilder: MailQuotaNotificationBuilder,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val iapWrapper: IapWrapper,
    private val featureManager: FeatureManager,
    private val tracker: Tracker
) {
    /**
     * Shows upsell notification depending on mail storage quotaAccount Percentage
     * Due to cleaning of account, percentage can fall down, in which case, last notified percentage is
     * reset depending on the current percentage
     * @param account account upon which check for mail storage quotaAccount Percentage
     * is done
     */
    suspend fun showUpsellNotificationOnLowQuota(account: Account) = withContext(backgroundDispatcher) {
        if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING)) {
            Timber.w("In app purchases upselling feature is not activated")
            return@withContext
        }

        val entryPointId = EntryPoint.MAIL_QUOTA_NOTIFICATION.entryPointId
        val entryPointAvailable = iapWrapper.isEntryPointAvailable(entryPointId)
        if (!entryPointAvailable) {
            Timber.w("Entry point for showing Quota full notification is not available")
            return@withContext
        }

        // A null fill ratio skips both the notification and the threshold update. For example, a
        // ratio of 0.834 gives 83 used and 17 left, and with the default threshold of 80 the
        // notification is shown.
        account.mailaccountQuota.mailStorageFullPercentage?.let { mailStorageFullPercentage ->
            val mailStorageUsedPercentage = (mailStorageFullPercentage * 100).roundToInt()
            // Clamped at 0, so usage above 100 percent, such as 103, yields 0, which the builder
            // turns into its "full" title.
            val percentageOfSpaceLeft = max(100 - mailStorageUsedPercentage, 0)
            val nextPercentageToNotify = mailQuotaUpsellPreferences.getNextPercentageToNotify(account.uuid)

            if (mailStorageUsedPercentage >= nextPercentageToNotify) {
                showUpsellingNotification(account, percentageOfSpaceLeft)
            }

            // Runs whether or not a notification was shown. A usage of 83 stores 85, and if
            // cleanup drops usage to 70 the threshold falls back to 80.
            mailQuotaUpsellPreferences.setNearestPossiblePercentage(account.uuid, mailStorageUsedPercentage)
        }
    }

    private fun showUpsellingNotification(account: Account, percentageOfSpaceLeft: Int) {
        quotaNotificationBuilder.showMailStorageNearlyFull(account, percentageOfSpaceLeft)
        tracker.callTracker(
            account.id, MailTrackerSections.MAIL_QUOTA_FULL_NOTIFICATION,
            "campaign=$MAIL_QUOTA_NOTIFICATION_CAMPAIGN"
        )
    }

    companion object {
        const val MAIL_QUOTA_NOTIFICATION_CAMPAIGN = "premium_mailstorage_quotanotification"
    }
}
