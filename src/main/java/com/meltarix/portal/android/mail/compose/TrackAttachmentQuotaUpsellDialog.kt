/*
 * Builds a tracking string from the chosen campaign, the media code and the clustered attachment
 * size, then sends it for the mail's account and section.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.tracking.TrackerSection

internal suspend fun trackAttachmentQuotaUpsellDialog(
    viewModel: ComposeViewModelCompose,
    hasUpsell: Boolean,
    trackerSection: TrackerSection
) {
    val campaign = if (hasUpsell) {
        "campaign=premium_attachments_mailcompose_quotadialog"
    } else {
        "campaign=premium_attachments_mailcompose_quotadialog_noupsell"
    }

    val mc = "&mc=${viewModel.composeMailPlugin.getMediaCodeForTracking()}"
    // No key is added here, so the clustered size text forms the whole parameter after '&'.
    val attachmentSize = "&${viewModel.clusteredAttachmentSize}"

    val fullMc = StringBuilder(campaign).append(mc).append(attachmentSize).toString()
    viewModel.tracker.callTracker(viewModel.mailData.accountId, trackerSection, fullMc)
}
