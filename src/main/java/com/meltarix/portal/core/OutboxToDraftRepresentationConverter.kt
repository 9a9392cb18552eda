/*
 * Maps an outbox mail and its attachments onto the draft sync module's representations, field by
 * field, so DraftRepo can store them as a draft. The save time comes from the injected
 * TimeRetriever rather than the system clock directly. Enums cross between the two modules through
 * their integer values.
 */
package com.meltarix.portal.core

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import java.util.Date
import javax.inject.Inject

/**
 * Turns an outbox mail that can not be sent into a new draft of its account: same recipients,
 * subject, body file and attachments, saved now and waiting for its upload.
 */
class OutboxToDraftRepresentationConverter @Inject constructor(private val timeRetriever: TimeRetriever) {

    /**
     * When both a forwarded and a replied mail id are set, the forwarded one becomes
     * quotedMailUri. Priority crosses by its int, so both priority enums must agree on their
     * numbers.
     */
    fun toDraftRepresentation(mail: OutboxMailRepresentation) = DraftRepresentation(
        accountId = mail.accountId,
        timeSaved = Date(timeRetriever.currentTimeMillis),
        pendingSyncState = DraftSyncState.PENDING,
        bodyUri = mail.bodyUri,
        quotedMailUri = mail.forwardedQuotedMailId ?: mail.replayedQuotedMailId,
        subject = mail.subject,
        senderRealName = mail.sender,
        senderMail = mail.from,
        searchSnippet = mail.previewText,
        to = mail.to,
        cc = mail.cc,
        bcc = mail.bcc,
        priority = DraftPriority.fromInt(mail.priority.priorityInt),
        dispositionNotificationRequested = mail.dispositionNotificationRequested
    )

    /**
     * Keeps the order and count of the list; the source type also crosses by its int value, so the
     * two source type enums must agree on their numbers.
     */
    fun toAttachmentRepresentations(attachments: List<OutboxAttachmentRepresentation>) = attachments.map {
        AttachmentRepresentation(
            attachmentUri = it.attachmentUri,
            name = it.name,
            thumbnailUri = it.thumbnailUri,
            size = it.size,
            contentType = it.contentType,
            draftSourceType = DraftAttachmentSourceType.fromInt(it.attachmentSourceType.value)
        )
    }
}
