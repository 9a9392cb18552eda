package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.requests.MoveMailsBody
import javax.inject.Inject

/**
 * Moves the mails with the server uids [mailUids] to the folder [targetFolderId] on the mail
 * service. With [asSpam] they are reported as spam instead, which puts them into the account's
 * Spam folder. A target unknown locally is a permanent failure.
 */
class MoveMessagesRestCommand(
    private val account: Account,
    private val mailUids: List<String>,
    private val targetFolderId: Long,
    private val asSpam: Boolean = false
) : CompletableCommand {

    @Inject
    lateinit var folderRepository: FolderRepository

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
        if (asSpam) {
            MailRestRequests.execute("Marking as spam") { communicator.markAsSpam(mailUids) }
            return
        }
        val targetUid = folderRepository.getRemoteFolderId(Folder.ImapFolder(targetFolderId))
            ?: throw QueueException("Target folder $targetFolderId is unknown", true)
        MailRestRequests.execute("Moving mails") {
            communicator.moveMessages(MoveMailsBody(mailUids, FolderRestRequests.folderUri(targetUid)))
        }
    }
}
