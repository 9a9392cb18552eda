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
     * The names a stored list row uses (MailConverter): remoteUid, bodyUri, trustedLogoUri, the
     * picture preference and the two download states. A list row carries no identity address and
     * is a visible row.
     */
    constructor(
        id: Long, remoteUid: String, folderId: Long, accountId: Long, subject: String?, sender: String?,
        from: String?, replyTo: String?, to: String?, cc: String?, bcc: String?, date: Long?,
        internalDate: Long, priority: Int?, dispositionNotificationExpected: Boolean, bodyUri: String?,
        preview: String?, hasAttachments: Boolean, hasNonInlineAttachments: Boolean, isUnread: Boolean,
        isForwarded: Boolean, isAnswered: Boolean, isStarred: Boolean, syncStatus: Int?, isHidden: Int?,
        trustedLogoUri: String?, isTrusted: Boolean?, trustedLogoId: String?, trustedCheckId: String?,
        shouldBlockImagePreferenceOn: Boolean, downloadStatusBody: Int?, mailBodyUri: String?,
        pgpType: String?, hasImages: Boolean, hasHtmlDisplayPart: Boolean, hasDisplayParts: Boolean,
        mailType: String?, newsletterUnsubscribeUri: String?, isOneClickNewsletterUnsubscription: Boolean,
        downloadStatusAttachment: Int?,
    ) : this(
        id, remoteUid, folderId, accountId, subject, sender, from, replyTo, to, cc, bcc, date, internalDate,
        priority, dispositionNotificationExpected, bodyUri, preview, hasAttachments, hasNonInlineAttachments,
        isUnread, isForwarded, isAnswered, isStarred, syncStatus, true, isHidden, trustedLogoUri, isTrusted,
        trustedLogoId, trustedCheckId, shouldBlockImagePreferenceOn, downloadStatusBody, mailBodyUri, pgpType,
        hasImages, hasHtmlDisplayPart, hasDisplayParts, mailType, newsletterUnsubscribeUri,
        isOneClickNewsletterUnsubscription, downloadStatusAttachment ?: 0, null,
    )

    /**
     * Whether the body is PGP encrypted, inline or as PGP/MIME.
     */
    val isEncrypted: Boolean
        get() = pgpType?.let { it.contains("pgp/inline") || it.contains("pgp/mime") } ?: false
}
