/*
 * Reports inbox ad tracking events only while the smart-category fetch test group from the ad
 * configuration is non-empty. The suspend track resolves the mail's folder and builds an
 * "&"-joined label from the folder type, plus any campaign and banner ids stored for the ad. It
 * then reports a section built from the mail type and the loading step. The other track reports a
 * fixed request section with only the folder label. The tracker is obtained lazily when an event
 * is sent.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.mail.tracking.AdRatioTrackerType
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.mail.maillist.ads.PibaAdProperties
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailTrackerHelper
import com.meltarix.portal.tracking.MailTrackerSections
import dagger.Lazy

class AdRequestRatioTracking(
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val tracker: Lazy<Tracker>,
    private val featureManager: FeatureManager,
    private val inboxAdDao: InboxAdDao,
    private val folderHelperWrapper: FolderHelperWrapper,
) {

    suspend fun track(
        trackingType: AdRatioTrackerType,
        pibaAdProperties: PibaAdProperties,
    ) {
        // Only the three ad lifecycle steps are handled here. Any other type, or an empty test
        // group, returns without tracking.
        if (advertisementConfigBlock.fetchAdsOnEnteringSmartCategoryTestGroup().isEmpty() ||
            trackingType !in
            listOf(
                AdRatioTrackerType.START_AD_LOADING,
                AdRatioTrackerType.AD_PLACEHOLDER_CREATION,
                AdRatioTrackerType.AD_LOADED,
            )
        ) {
            return
        }

        val folder = folderHelperWrapper.getFolder(pibaAdProperties.folderId, pibaAdProperties.accountId, pibaAdProperties.mailDbEntityId)
        // No event is sent when the folder cannot be resolved.
        if (folder.isInvalidFolder) return

        val folderType = folderHelperWrapper.getFolderType(folder)

        val label = createLabelsForTracking(folderType, pibaAdProperties.accountId, pibaAdProperties.uuid)

        // START_AD_LOADING maps to "loading" and AD_PLACEHOLDER_CREATION to "placeholder.created".
        // AD_LOADED falls to else and gives "adloaded", so the second format slot becomes
        // "adloaded".
        val trackingTypeToId = when (trackingType) {
            AdRatioTrackerType.START_AD_LOADING -> "loading"
            AdRatioTrackerType.AD_PLACEHOLDER_CREATION -> "placeholder.created"
            else -> "adloaded"
        }

        tracker.get().callTracker(
            pibaAdProperties.accountId,
            MailTrackerHelper.createTrackerSectionFromFormat(
                "event.maillist.inboxad.%s.%s",
                InboxAdTrackerHelper.getPixelSubstitutionStringForMailType(pibaAdProperties.mailType),
                trackingTypeToId,
            ),
            label,
        )
    }

    /**
     * Non-suspending variant for callers that already know the folder type. It reports only
     * SEND_SMADI_REQUEST and ignores every other type.
     */
    fun track(
        accountId: Long,
        folderType: FolderType,
        trackingType: AdRatioTrackerType,
    ) {
        if (advertisementConfigBlock.fetchAdsOnEnteringSmartCategoryTestGroup().isNotEmpty() &&
            trackingType == AdRatioTrackerType.SEND_SMADI_REQUEST
        ) {
            tracker.get().callTracker(
                accountId,
                MailTrackerSections.AD_REQUEST_RATIO_SMADI_REQUEST,
                getBasicLabel(folderType, accountId).joinToString("&"),
            )
        }
    }

    /**
     * Builds the label parts shared by both events. The folder label depends on whether ONE_INBOX
     * is active for the account.
     */
    private fun getBasicLabel(folderType: FolderType, accountId: Long): MutableList<String> = mutableListOf<String>().apply {
        val folderLabel = MailListTrackerHelper.folderTypeToAdsPixelLabel(
            folderType,
            featureManager.isFeatureActivatedForAccount(
                accountId,
                FeatureEnum.ONE_INBOX,
            ),
        )
        add("foldername=$folderLabel")

        // A virtual folder repeats the same label under a second key, giving "foldername=X" and
        // "smartcategory=X".
        if (folderType is FolderType.VirtualFolder) {
            add("smartcategory=$folderLabel")
        }
    }

    private suspend fun createLabelsForTracking(
        folderType: FolderType,
        accountId: Long,
        inboxAdUuid: String,
    ): String {
        val label = getBasicLabel(folderType, accountId)

        // Looks up the stored ad by uuid. A missing ad adds no campaign part.
        val inboxAd = inboxAdDao.getInboxAdByUuid(inboxAdUuid)

        // The campaign part is added when either id is present, and a missing one is written as
        // "unknown". For example, campaign "c1" with no banner gives "adcampaignid=c1_unknown".
        if (!inboxAd?.campaignId.isNullOrEmpty() || !inboxAd?.bannerId.isNullOrEmpty()) {
            val campaignId = inboxAd?.campaignId.takeIf { !it.isNullOrEmpty() } ?: "unknown"
            val bannerId = inboxAd?.bannerId.takeIf { !it.isNullOrEmpty() } ?: "unknown"

            label.add("adcampaignid=${campaignId}_$bannerId")
        }

        return label.joinToString("&")
    }
}
