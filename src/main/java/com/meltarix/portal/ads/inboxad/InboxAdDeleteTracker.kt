package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.tracking.MailTrackerHelper
import javax.inject.Inject

/**
 * Sends the delete pixel of an inbox ad that the user deleted from the list, with the ad's
 * campaign and list position as labels. A uuid of no stored ad sends nothing.
 */
class InboxAdDeleteTracker @Inject constructor(
    private val inboxAdsRepository: InboxAdsRepository,
    private val tracker: Tracker,
) {

    suspend fun trackDeletedInboxAd(uuid: String?) {
        val inboxAd = uuid?.let { inboxAdsRepository.getInboxAdByUuid(it) } ?: return
        val section = MailTrackerHelper.createTrackerSectionFromFormat(DELETE_FORMAT, pixelName(inboxAd.type))
        val campaign = "${inboxAd.campaignId.orEmpty().ifEmpty { UNKNOWN }}_${inboxAd.bannerId.orEmpty().ifEmpty { UNKNOWN }}"
        tracker.callAccountIndependentTracker(section, "adcampaignid=$campaign&count=${inboxAd.position}")
    }

    private fun pixelName(type: MessageType): String = when (type) {
        MessageType.GOOGLE -> "google"
        MessageType.CRITEO -> "criteo"
        MessageType.CHROMETAB -> "adition_external"
        MessageType.EMAIL_NEWS -> "news"
        MessageType.LEADGEN -> "leadgen"
        else -> "adition_email"
    }

    private companion object {
        const val DELETE_FORMAT = "event.maillist.inboxad.%s.delete"
        const val UNKNOWN = "unknown"
    }
}
