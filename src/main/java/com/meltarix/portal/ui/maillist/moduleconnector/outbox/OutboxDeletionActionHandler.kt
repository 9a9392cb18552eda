package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.ui.maillist.DeleteAction
import javax.inject.Inject

/**
 * Deletes queued mails from the outbox; a mail being sent right now stays. Until the swipe's undo
 * is gone, each deleted mail is kept here with its attachments, so that undo queues it again.
 */
class OutboxDeletionActionHandler @Inject constructor(
    private val outboxRepo: OutboxRepo,
) : DeleteAction {

    private val deletedMails =
        mutableMapOf<Long, Pair<OutboxMailRepresentation, List<OutboxAttachmentRepresentation>>>()

    override suspend fun deleteMails(mailIds: Set<Long>, accountId: Long) {
        val kept = mailIds.mapNotNull { id -> outboxRepo.getMailWithAttachments(accountId, id)?.let { id to it } }
        outboxRepo.deleteMails(mailIds, accountId)
        // Only the mails that are really gone can be put back.
        val remaining = outboxRepo.getMails(accountId).map { it.id }.toSet()
        synchronized(deletedMails) {
            kept.filter { (id, _) -> id !in remaining }.forEach { (id, mail) -> deletedMails[id] = mail }
        }
    }

    override suspend fun undoDeletion(mailIds: List<Long>, folderId: Long, starredMails: List<Long>) {
        mailIds.forEach { id ->
            val (mail, attachments) = synchronized(deletedMails) { deletedMails.remove(id) } ?: return@forEach
            outboxRepo.saveMail(mail, attachments)
        }
    }
}
