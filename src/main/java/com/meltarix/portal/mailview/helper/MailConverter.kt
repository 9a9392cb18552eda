/*
 * Converts a stored mail list row into the core Mail model by passing each entity property into
 * the Mail constructor, with no lookups or side effects. Most properties keep their names, but a
 * few are renamed, so a change to either class means checking this mapping by hand.
 */
package com.meltarix.portal.mailview.helper

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.commons.core.Mail

/**
 * Extension on the entity; with(this) only rescopes the receiver that is already in scope, so each
 * bare name on the right side reads the entity's own property.
 */
fun MailListEntity.toMail() = with(this) {
    Mail(
        id = id,
        remoteUid = remoteMailUid,
        folderId = folderId,
        accountId = accountId,
        subject = subject,
        sender = sender,
        from = from,
        replyTo = replyTo,
        to = to,
        cc = cc,
        bcc = bcc,
        date = date,
        internalDate = internalDate,
        priority = priority,
        dispositionNotificationExpected = dispositionNotificationExpected,
        bodyUri = bodyUri,
        preview = preview,
        hasAttachments = hasAttachments,
        hasNonInlineAttachments = hasNonInlineAttachments,
        isUnread = isUnread,
        isForwarded = isForwarded,
        isAnswered = isAnswered,
        isStarred = isStarred,
        syncStatus = syncStatus,
        isHidden = isHidden,
        trustedLogoUri = sealUri,
        isTrusted = isTrusted,
        trustedLogoId = trustedLogoId,
        trustedCheckId = trustedCheckId,
        shouldBlockImagePreferenceOn = shouldShowPictures,
        downloadStatusBody = bodyDownloaded,
        mailBodyUri = mailBodyUri,
        pgpType = pgpType,
        hasImages = hasImages,
        hasHtmlDisplayPart = hasHtmlDisplayPart,
        hasDisplayParts = hasDisplayParts,
        mailType = mailType,
        newsletterUnsubscribeUri = newsletterUnsubscribeUri,
        isOneClickNewsletterUnsubscription = isOneClickNewsletterUnsubscription,
        downloadStatusAttachment = bodyDownloaded
    )
}
