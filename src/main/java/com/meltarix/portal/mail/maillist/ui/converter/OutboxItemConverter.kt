package com.meltarix.portal.mail.maillist.ui.converter

import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.model.MessageType
import dagger.Reusable
import javax.inject.Inject

/**
 * Turns the queued mails of the outbox module into mail list rows. [MailListMailItem.syncStatus]
 * gets the mail's OutboxSyncState ordinal, which the row shows as its send state.
 */
@Reusable
class OutboxItemConverter @Inject constructor() {

    fun convert(mails: List<OutboxMailRepresentation>): List<MailListMailItem> = mails.map(::convert)

    fun convert(mail: OutboxMailRepresentation): MailListMailItem = MailListMailItem(
        id = mail.id,
        accountId = mail.accountId,
        folderId = DraftItemConverter.NO_MAIL_DB_FOLDER,
        uuid = mail.uuid,
        mailType = MessageType.EMAIL.text,
        from = mail.from,
        to = mail.to,
        cc = mail.cc,
        bcc = mail.bcc,
        sender = mail.sender,
        subject = mail.subject,
        preview = mail.previewText,
        internalDate = mail.date.time,
        isUnread = false,
        isStarred = false,
        hasAttachments = mail.hasAttachments,
        priority = mail.priority.priorityInt,
        syncStatus = mail.state.ordinal,
    )
}
