package com.meltarix.portal.mailview.viewitem

import android.net.Uri
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.model.Folder

/**
 * What the mail view shows of one mail, built by MailViewItemConverter. The header binding reads
 * some fields under shorter names (from, mailId, mailUid, formattedDate, ...).
 */
data class MailViewItem(
    val fromDisplayName: String,
    val sender: String,
    val replyTo: Optional<String>,
    val cc: Optional<String>,
    val bcc: Optional<String>,
    val to: Optional<String>,
    val subject: String,
    val receivedDate: String,
    val hasAttachments: Boolean,
    val nonInlineAttachments: Int,
    val id: Long,
    val folder: Folder,
    val accountId: Long,
    val uid: String,
    val isTrusted: Boolean,
    val bodyDownloaded: Int,
    val isEnoughBodyDataPresent: Boolean,
    val hasImages: Boolean,
    val isUnread: Boolean,
    val isStarred: Boolean,
    val isEncrypted: Boolean,
    val senderLogoUrl: Optional<String>,
    val priority: Optional<Int>,
    private val _isMdnRequested: Boolean,
    val isMdnSent: Boolean,
    val contactPictureOptional: Optional<Uri>,
    val fallbackBackgroundColor: Int,
    val smartHeaderType: SmartHeaderType?,
    val listUnsubscribeLink: String?,
    val isOneClickNewsletterUnsubscription: Boolean,
    val trustedConfiguration: TrustedConfiguration,
    val isReplyAllPreferred: Boolean,
    val trustedLogoId: String?,
    val trustedCheckId: String?
) {
    /** Set by the ViewModel after a PGP mail was decrypted, so the rebuilt item keeps it. */
    var isSuccessFullyDecrypted: Boolean = false

    /** A read receipt is asked for and not sent yet. */
    val isMdnRequested: Boolean
        get() = _isMdnRequested && !isMdnSent

    val from: String get() = fromDisplayName
    val mailId: Long get() = id
    val mailUid: String get() = uid
    val hasAttachment: Boolean get() = hasAttachments
    val formattedDate: String get() = receivedDate
    val priorityIcon: Optional<Int> get() = priority
    val contactPictureUri: Optional<Uri> get() = contactPictureOptional
    val contactColor: Int get() = fallbackBackgroundColor
    val newsletterUnsubscribeUri: String? get() = listUnsubscribeLink
    val attachmentCount: Int get() = nonInlineAttachments
    val successFullyDecrypted: Boolean get() = isSuccessFullyDecrypted
}
