package com.meltarix.portal.mail.maillist.ui.converter

import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.model.MessageType
import dagger.Reusable
import javax.inject.Inject

/**
 * Turns the drafts of the draft sync module into mail list rows. Drafts live outside the mail
 * database, so their rows carry [NO_MAIL_DB_FOLDER] as folder id and the draft id as row id.
 */
@Reusable
class DraftItemConverter @Inject constructor() {

    fun convert(drafts: List<DraftRepresentation>): List<MailListMailItem> =
        drafts.filter { it.draftId != null }.map(::convert)

    fun convert(draft: DraftRepresentation): MailListMailItem = MailListMailItem(
        id = requireNotNull(draft.draftId) { "a draft row needs a stored draft" },
        accountId = draft.accountId,
        folderId = NO_MAIL_DB_FOLDER,
        uuid = draft.uid,
        mailType = MessageType.EMAIL.text,
        from = draft.from,
        to = draft.to,
        cc = draft.cc,
        bcc = draft.bcc,
        sender = draft.senderRealName.ifEmpty { draft.senderMail },
        subject = draft.subject,
        preview = draft.searchSnippet,
        internalDate = draft.timeSaved.time,
        isUnread = false,
        isStarred = false,
        priority = draft.priority.priorityInt,
    )

    companion object {
        const val NO_MAIL_DB_FOLDER = -1L
    }
}
