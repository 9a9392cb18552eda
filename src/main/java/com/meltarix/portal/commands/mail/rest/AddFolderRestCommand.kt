package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import javax.inject.Inject

/**
 * Creates a folder named [folderName] below the folder [parentFolderId] on the mail service, then
 * lists the account's folders again (blocking), so the new folder is in the local folder table
 * when the command returns. A parent unknown locally or on the service makes a root folder.
 */
class AddFolderRestCommand(
    private val account: Account,
    private val parentFolderId: Long,
    private val folderName: String,
) : CompletableCommand {

    @Inject
    lateinit var folderRepository: FolderRepository

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var persistentCommandEnqueuer: PersistentCommandEnqueuer

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand() {
        val attributes = mutableMapOf<String, Any>(FolderRestRequests.ATTRIBUTE_NAME to folderName)
        folderRepository.getRemoteFolderId(Folder.ImapFolder(parentFolderId))?.let {
            attributes[FolderRestRequests.ATTRIBUTE_PARENT] = it
        }
        val communicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
        FolderRestRequests.execute("Creating folder") {
            communicator.createFolder(FolderRestRequests.jsonBody(attributes))
        }
        persistentCommandEnqueuer.listFolders(account.id, true)
    }
}
