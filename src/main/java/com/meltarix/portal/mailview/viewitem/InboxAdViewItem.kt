package com.meltarix.portal.mailview.viewitem

import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.model.Folder

/**
 * An inbox ad opened in the mail view: its body is the ad's content URL, loaded in the web view.
 * Missing ids become empty strings, which the ad tracking replaces by its fallback label.
 */
class InboxAdViewItem(
    val id: Long,
    val folder: Folder,
    val subject: String?,
    val hasAttachments: Boolean,
    val sender: String,
    val displayName: String?,
    val senderLogoUrl: Optional<String>,
    val contentUrl: String?,
    val mailLogoUrl: String?,
    val mailType: String,
    campaignId: String?,
    bannerId: String?,
    val position: Int
) {
    val campaignId: String = campaignId.orEmpty()
    val bannerId: String = bannerId.orEmpty()

    val mailId: Long get() = id
    val hasAttachment: Boolean get() = hasAttachments
    val type: String get() = mailType
    val avatarUrl: String? get() = mailLogoUrl
    val sealUrl: Optional<String> get() = senderLogoUrl
    val bodyUrl: String get() = contentUrl.orEmpty()

    /** Shown where a mail shows its date: the advertisement label. */
    val promoText: String get() = sender
}
