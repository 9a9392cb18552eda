package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject

/**
 * Deletes the mails with the server uids [mailUids] on the mail service: into the Trash with
 * [moveToTrash], else for good, and then removes them from the local database as well.
 */
class DeleteMessagesCommand(
    private val account: Account,
    private val mailUids: List<String>,
    private val moveToTrash: Boolean
) : CompletableCommand {

    @Inject
    lateinit var mailRepository: MailRepository

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(QueueException::class)
    override fun doCommand() {
        if (mailUids.isEmpty()) return
        val communicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
        MailRestRequests.execute("Deleting mails") { communicator.deleteMessages(mailUids, moveToTrash) }
        if (!moveToTrash) {
            mailRepository.deleteMailsByRemoteUids(mailUids)
        }
    }
}
