package com.meltarix.portal.android.mail.commons.core

/**
 * A stored mail with its header, flags and body state, as read from the mail table
 * (MailConverter). uid is the mail's id on the server, localBodyUri where its body is kept
 * on the device.
 */
data class Mail(
    val id: Long,
    val uid: String,
    val folderId: Long,
    val accountId: Long,
    val subject: String?,
    val sender: String?,
    val from: String?,
    val replyTo: String?,
    val to: String?,
    val cc: String?,
    val bcc: String?,
    val date: Long?,
    val internalDate: Long,
    val priority: Int?,
    var dispositionNotificationExpected: Boolean,
    val localBodyUri: String?,
    val preview: String?,
    val hasAttachments: Boolean,
    val hasNonInlineAttachments: Boolean,
    val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    var isStarred: Boolean,
    val syncStatus: Int?,
    val isVisible: Boolean,
    val isHidden: Int?,
    val sealUri: String?,
    val isTrusted: Boolean?,
    val trustedLogoId: String?,
    val trustedCheckId: String?,
    val shouldShowPictures: Boolean,
    val bodyDownloaded: Int?,
    val mailBodyUri: String?,
    val pgpType: String?,
    val hasImages: Boolean,
    val hasHtmlDisplayPart: Boolean,
    val hasDisplayParts: Boolean,
    val mailType: String?,
    val newsletterUnsubscribeUri: String?,
    val isOneClickNewsletterUnsubscription: Boolean,
    val previewDownloaded: Int,
    val identityEmail: String?
) {
    /**
     * Whether the body is PGP encrypted, inline or as PGP/MIME.
     */
    val isEncrypted: Boolean
        get() = pgpType?.let { it.contains("pgp/inline") || it.contains("pgp/mime") } ?: false
}
