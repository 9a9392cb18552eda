package com.meltarix.portal.android.mail.outboxsync

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Entry point to the outbox for other modules: queues mails, lists them, and moves the mails
 * that older versions queued in the mail database's outbox folder.
 */
class OutboxRepo internal constructor(
    private val outboxDao: OutboxDao,
    private val attachmentDao: OutboxAttachmentDao,
    private val representationConverter: RepresentationConverter,
    private val mailDatabase: MailDatabase,
    private val outboxSyncModuleAdapter: OutboxSyncModuleAdapter
) {

    /** Queues a mail with its attachments in one transaction. */
    fun saveMail(mail: OutboxMailRepresentation, attachments: List<OutboxAttachmentRepresentation>) {
        outboxDao.insertMailWithAttachments(
            representationConverter.convertOutboxMailRepresentationToOutboxMail(mail),
            representationConverter.convertAttachmentRepresentationsToOutboxAttachments(attachments)
        )
    }

    /** The account's queued mails that are not sent yet, newest first. */
    fun getMails(accountId: Long): List<OutboxMailRepresentation> =
        outboxDao.getAllMails(accountId).map { mail ->
            representationConverter.convertOutboxMailToOutboxMailRepresentation(
                mail,
                attachmentDao.getAttachmentsForMail(mail.id).isNotEmpty()
            )
        }

    suspend fun getMailsBefore(accountId: Long, before: Date): List<OutboxMail> =
        outboxDao.getMailsBefore(accountId, before)

    /** The mails of the mail database's outbox folder, each with its attachments. */
    fun getMailDbOutboxMails(accountId: Long): List<Pair<OutboxMailRepresentation, List<OutboxAttachmentRepresentation>>> {
        val folderId = outboxSyncModuleAdapter.getOutboxFolderId(accountId) ?: return emptyList()
        return mailDatabase.mailDao().getMails(folderId).map { mail ->
            representationConverter.convertMailEntityToOutboxMailRepresentation(accountId, mail) to
                mailDatabase.attachmentDao().getAttachments(mail.id)
                    .map(representationConverter::convertAttachmentEntityToOutboxAttachmentRepresentation)
        }
    }

    fun cleanMailDbOutbox(accountId: Long) {
        outboxSyncModuleAdapter.getOutboxFolderId(accountId)?.let { mailDatabase.mailDao().deleteAllMailsInFolder(it) }
    }

    /** All queued mails, emitted again whenever the outbox changes. */
    fun getOutboxUpdates(): Flow<List<OutboxMail>> = outboxDao.getOutboxUpdates()

    /** A queued mail of the account with its attachments, null when it is not queued. */
    fun getMailWithAttachments(
        accountId: Long,
        id: Long
    ): Pair<OutboxMailRepresentation, List<OutboxAttachmentRepresentation>>? {
        val mail = outboxDao.getAllMails(accountId).firstOrNull { it.id == id } ?: return null
        val attachments = attachmentDao.getAttachmentsForMail(id)
        return representationConverter.convertOutboxMailToOutboxMailRepresentation(mail, attachments.isNotEmpty()) to
            representationConverter.convertOutboxAttachmentsToAttachmentRepresentations(attachments)
    }

    /** Removes the account's queued mails with [ids], except a mail being sent right now. */
    fun deleteMails(ids: Set<Long>, accountId: Long) {
        outboxDao.deleteMailsNotCurrentlySendingByIds(ids, accountId)
    }
}
