package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.model.MessageType
import dagger.Lazy

/**
 * Turns the mail service's mail headers into the app's mail rows; the trusted-sender icon comes
 * from the app through the module adapter.
 */
class RestMessageHeaderResponseConverter(private val mailSyncModuleAdapter: Lazy<MailSyncModuleAdapter>) {

    /** A new row for the header, in the folder [folderId]; null for a header without an address. */
    fun toMailEntity(accountUuid: String, accountId: Long, folderId: Long, header: RestMessageHeaderResponse): MailEntity? {
        val remoteUid = header.remoteUid ?: return null
        return MailEntity(
            remoteMailUid = remoteUid,
            folderId = folderId,
            accountUid = accountUuid,
            accountId = accountId,
            subject = header.subject,
            sender = senderName(header.from),
            from = header.from,
            replyTo = header.replyTo,
            to = header.to,
            cc = header.cc,
            bcc = null,
            date = header.date,
            internalDate = header.receivedDate ?: header.date ?: 0L,
            priority = header.priority,
            bodyUri = null,
            preview = header.preview,
            textBody = null,
            syncStatus = MailSyncState.SYNCED.ordinal,
            isHidden = 0,
            // 5: the body is still on the service (0 means the mail has none)
            bodyDownloaded = if (header.hasDisplayParts) 5 else 0,
            previewDownloaded = if (header.preview != null) 1 else 0,
            mailBodyUri = header.bodyUri,
            pgpType = header.pgpType,
            mailType = header.mailType ?: MessageType.EMAIL.text,
            hasHtmlDisplayPart = header.hasHtmlDisplayPart,
            hasDisplayParts = header.hasDisplayParts,
        ).also { update(accountUuid, it, header) }
    }

    /** Brings the row's flags and envelope in line with the header; local state (body, pictures) stays. */
    fun update(accountUuid: String, mail: MailEntity, header: RestMessageHeaderResponse) {
        mail.subject = header.subject
        mail.isUnread = !header.seen
        mail.isStarred = header.starred
        mail.isAnswered = header.answered
        mail.isForwarded = header.forwarded
        mail.hasAttachments = header.hasAttachments
        mail.hasNonInlineAttachments = header.hasAttachments
        mail.dispositionNotificationExpected = header.dispositionNotificationExpected
        mail.isSynced = true
        mail.isVisible = true
        mail.isTrusted = header.isTrustedSender
        mail.trustedLogoId = mailSyncModuleAdapter.get().getTrustedMailIcon(accountUuid, header)
        mail.isOneClickNewsletterUnsubscription = header.oneClickUnsubscribe
        mail.newsletterUnsubscribeUri = header.unsubscribeUri
    }

    private companion object {
        /** "Name <address>" gives "Name"; a bare address stays as it is. */
        fun senderName(from: String?): String {
            val value = from?.trim().orEmpty()
            val name = value.substringBefore('<', "").trim().trim('"')
            return name.ifEmpty { value.removePrefix("<").removeSuffix(">") }
        }
    }
}
