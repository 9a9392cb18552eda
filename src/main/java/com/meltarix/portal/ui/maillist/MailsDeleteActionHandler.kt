package com.meltarix.portal.ui.maillist

import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import javax.inject.Inject

/**
 * Deletes the mails of the mail database's folders through the persistent mail operations; the
 * server moves them to the trash (or removes them from trash and spam). Undo moves them back to
 * the folder they came from and stars again the ones that were starred.
 */
class MailsDeleteActionHandler @Inject constructor(
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val mailRepository: MailRepository,
) : DeleteAction {

    override suspend fun deleteMails(mailIds: Set<Long>, accountId: Long) {
        mailIds.forEach { persistentCommandEnqueuer.deleteMessageById(accountId, it) }
    }

    override suspend fun undoDeletion(mailIds: List<Long>, folderId: Long, starredMails: List<Long>) {
        // Mails that are gone from the database by now (deleted for good) cannot come back.
        val stillThere = mailIds.filter { mailRepository.getMailBlocking(it) != null }.toSet()
        if (stillThere.isEmpty()) {
            return
        }
        persistentCommandEnqueuer.moveMessages(stillThere, folderId)
        starredMails.filter { it in stillThere }.takeIf { it.isNotEmpty() }?.let {
            persistentCommandEnqueuer.toggleStar(it.toSet(), true)
        }
    }
}
