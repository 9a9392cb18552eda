/*
 * Builds tracking events for inbox ads and sends them through Tracker, both for ad rows in the
 * mail list and for ads opened in the mail view. For list items, track picks an event name from
 * the item's mail type and the action. It then collects '&'-joined labels from the folder, the
 * stored ad record in InboxAdDao and the ad's image layout. Deletions from the mail view take a
 * separate path that joins the event section and its labels into one TrackerSection string. Folder
 * names come from MailListTrackerHelper, and the per-account One Inbox feature flag decides how
 * the general smart folder is labelled.
 */
package com.meltarix.portal.tracking

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mailview.viewitem.InboxAdViewItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class InboxAdTrackerHelper(
    private val tracker: Tracker,
    private val inboxAdDao: InboxAdDao,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val featureManager: FeatureManager
) {

    /**
     * Returns null, which suppresses tracking, for items that are not content items or whose mail
     * type has no pixel substitution. Otherwise the shared format gets the mapped type and the
     * action word, for example "criteo" and "click".
     */
    private fun getTrackerForInboxAdItem(
        mailListItem: MailListItem,
        trackerType: TrackerType
    ): TrackerSection? {
        var trackerSection: TrackerSection? = null
        val mailType = when (mailListItem) {
            is MailListContentItem -> mailListItem.mailType
            else -> return null
        }
        getPixelSubstitutionStringForMailType(mailType)?.let { mailTypeMapping ->
            trackerSection = when (trackerType) {
                TrackerType.VIEW -> MailTrackerHelper.createTrackerSectionFromFormat(
                    "event.maillist.inboxad.%s.%s",
                    mailTypeMapping,
                    "view"
                )
                TrackerType.CLICK -> MailTrackerHelper.createTrackerSectionFromFormat(
                    "event.maillist.inboxad.%s.%s",
                    mailTypeMapping,
                    "click"
                )
                TrackerType.DELETE -> MailTrackerHelper.createTrackerSectionFromFormat(
                    "event.maillist.inboxad.%s.%s",
                    mailTypeMapping,
                    "delete"
                )
            }
        }
        return trackerSection
    }

    /**
     * Sends nothing when no tracker section can be derived. imagePosition is zero-based and
     * defaults to -1, which leaves out the eventposition label.
     */
    fun track(mailListItem: MailListItem, trackerType: TrackerType, imagePosition: Int = -1) {
        getTrackerForInboxAdItem(mailListItem, trackerType)?.let {
            val accountId: Long = (mailListItem as? MailListContentItem)?.accountId ?: -1
            tracker.callTracker(
                accountId,
                it,
                createLabelsForTracking(mailListItem, imagePosition)
            )
        }
    }

    /**
     * Unlike track, the labels are appended to the section text itself after an '&' rather than
     * passed as a separate argument. The event type is fixed to the EMAIL_AD mapping.
     */
    fun trackDeletion(inboxAdViewItem: InboxAdViewItem, accountId: Long) {
        val deleteRequest = MailTrackerHelper.createTrackerSectionFromFormat(
            INBOX_AD_EVENT_TRACKER_FORMAT,
            getPixelSubstitutionStringForMailType(MessageType.EMAIL_AD.text),
            "delete"
        )
        val request = StringBuilder()
        request.append(deleteRequest.brainPixelSection)
        request.append("&")
        request.append(createLabelsForMailViewAdsTracking(inboxAdViewItem, accountId))
        val finalRequest = TrackerSection(request.toString())
        tracker.callTracker(accountId, finalRequest)
    }

    /**
     * Labels come from the view item alone, not from InboxAdDao. Empty ids are replaced by
     * "unknown", so campaign "" and banner "42" give adcampaignid=unknown_42.
     */
    private fun createLabelsForMailViewAdsTracking(
        inboxAdViewItem: InboxAdViewItem,
        accountId: Long
    ): String {
        val labels = mutableListOf<String>()

        val folderType = folderHelperWrapper.getFolderType(inboxAdViewItem.folder)
        val oneInboxFeature =
            featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)
        val folderName =
            MailListTrackerHelper.folderTypeToAdsPixelLabel(folderType!!, oneInboxFeature)
        labels.add("foldername=$folderName")

        val campaignId = inboxAdViewItem.campaignId.ifEmpty {
            FALLBACK_STRING
        }
        val bannerId = inboxAdViewItem.bannerId.ifEmpty {
            FALLBACK_STRING
        }
        val adcampaignid = "$campaignId$ADS_ID_SEPARATOR$bannerId"
        labels.add("adcampaignid=$adcampaignid")

        labels.add("count=${inboxAdViewItem.position}")

        return labels.joinToString("&")
    }

    /**
     * Labels are added in this order: source, foldername, smartcategory, adcampaignid, count,
     * uivariant, eventposition. Each is added only when its condition holds, so an item that is
     * not a content item yields an empty string.
     */
    private fun createLabelsForTracking(
        mailListItem: MailListItem,
        imagePosition: Int
    ): String {
        val labels = mutableListOf<String>()

        if (mailListItem is MailListContentItem) {
            if (mailListItem is MailListInboxAdItem && mailListItem.isFallback) {
                labels.add("source=fallback")
            }
            val folder = getFolder(mailListItem)

            val accountId = mailListItem.accountId
            val oneInboxFeature = featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)
            val folderType = folderHelperWrapper.getFolderType(folder)

            val folderName = MailListTrackerHelper.folderTypeToAdsPixelLabel(folderType!!, oneInboxFeature)
            labels.add("foldername=$folderName")

            // Virtual folders repeat the folder label as smartcategory.
            if (folder != null && folder.isVirtual()) {
                labels.add("smartcategory=$folderName")
            }

            // Reads the stored ad by uuid on the calling thread. With no uuid or no stored row,
            // only the folder labels are sent.
            val inboxAdData = mailListItem.uuid?.let { inboxAdDao.getInboxAdByUuidBlocking(it) }
            if (inboxAdData != null) {
                // The campaign label needs at least one id. A single missing id becomes "unknown",
                // so campaign "c7" with no banner gives adcampaignid=c7_unknown.
                if (!inboxAdData.campaignId.isNullOrEmpty() || !inboxAdData.bannerId.isNullOrEmpty()) {
                    val campaignId = inboxAdData.campaignId.orEmpty().ifEmpty {
                        FALLBACK_STRING
                    }
                    val bannerId = inboxAdData.bannerId.orEmpty().ifEmpty {
                        FALLBACK_STRING
                    }
                    val adcampaignid = "$campaignId$ADS_ID_SEPARATOR$bannerId"
                    labels.add("adcampaignid=$adcampaignid")
                }

                labels.add("count=${inboxAdData.position}")

                // eventposition is one-based and is only sent together with a uivariant, so
                // imagePosition 0 becomes eventposition=1.
                createPGALabel(mailListItem, inboxAdData)?.let {
                    labels.add(it)
                    if (imagePosition >= 0) {
                        labels.add("eventposition=${imagePosition + 1}")
                    }
                }
            }
        }

        return labels.joinToString("&")
    }

    /**
     * For PGA,
     * pga_square equals aspect ratio 1x1
     * pga_big equals an aspect ratio wider than 1x1, or a single image in the pga wrapper
     * pga_two equals 2 images in the pga wrapper
     */
    private fun createPGALabel(mailListItem: MailListItem, adData: InboxAdData): String? {
        var uiVariant: String? = null
        // Item types other than these three get no variant.
        when (mailListItem) {
            is MailListInboxAdItem -> {
                uiVariant = when (mailListItem.images.size) {
                    1 -> "uivariant=pga_big"
                    2 -> "uivariant=pga_two"
                    else -> null
                }
            }
            is MailListCriteoInboxAdItem -> {
                uiVariant = getUiVariant(adData.pgaAspectRatio, mailListItem.showVisuals)
            }
            is MailListGoogleInboxAdItem -> {
                uiVariant = getUiVariant(adData.pgaAspectRatio, mailListItem.showVisuals)
            }
        }
        return uiVariant
    }

    /**
     * There is no variant when visuals are hidden or the ratio is below 1. Exactly 1.0f gives
     * pga_square, and any wider ratio, such as 1.91f, gives pga_big. The comparison is exact float
     * equality.
     */
    private fun getUiVariant(aspectRatio: Float, showVisuals: Boolean): String? {
        var uiVariant: String? = null
        if (showVisuals && aspectRatio >= 1.0f) {
            uiVariant = if (aspectRatio == 1.0f) {
                "uivariant=pga_square"
            } else {
                "uivariant=pga_big"
            }
        }
        return uiVariant
    }

    /**
     * Any other folder id is treated as an IMAP folder id. For "all mails" the mail's first
     * virtual folder is used, or null when it has none.
     */
    private fun getFolder(mailListContentItem: MailListContentItem): Folder? {
        return when {
            // virtual folder id of the orders smart folder
            mailListContentItem.folderId == Long.MAX_VALUE - 1 ->
                folderHelperWrapper.getFolderForType(
                    FolderType.SmartFolder.Orders,
                    mailListContentItem.accountId
                )
            // Long.MAX_VALUE stands for "all mails", resolved via the mail's virtual folders
            mailListContentItem.folderId != Long.MAX_VALUE -> Folder.ImapFolder(mailListContentItem.folderId)
            else -> folderHelperWrapper.getVirtualFoldersForMail(mailListContentItem.id).firstOrNull()
        }
    }

    /**
     * Appends the media code as an mc label when present, so "count=3" with code "x9" becomes
     * "count=3&mc=x9". An empty code is still appended.
     */
    fun track(accountId: Long, trackerSection: TrackerSection, trackingLabels: String, mediaCode: String?) {
        var tracking = trackingLabels
        if (mediaCode != null) {
            tracking = "$trackingLabels&mc=$mediaCode"
        }
        tracker.callTracker(accountId, trackerSection, tracking)
    }

    companion object {
        private const val INBOX_AD_EVENT_TRACKER_FORMAT = "event.maillist.inboxad.%s.%s"
        private const val FALLBACK_STRING = "unknown"
        private const val ADS_ID_SEPARATOR = "_"

        @JvmStatic
        fun getPixelSubstitutionStringForMailType(messageType: String?): String? {
            return when (MessageType.fromString(messageType)) {
                MessageType.GOOGLE -> "google"
                MessageType.CRITEO -> "criteo"
                MessageType.EMAIL_AD -> "adition_email"
                MessageType.CHROMETAB -> "adition_external"
                MessageType.EMAIL_NEWS -> "news"
                MessageType.LEADGEN -> "leadgen"
                else -> null
            }
        }
    }
}
