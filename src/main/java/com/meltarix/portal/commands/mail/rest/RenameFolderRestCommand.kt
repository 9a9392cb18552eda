/*
 * doCommand looks up the local folder first, so an unknown id fails with CommandException before
 * anything is sent. It then sends the name attribute for the folder's server uid, and only after
 * that writes the name and path locally. If the request step throws, the local update is skipped.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject

/**
 * Renames the folder [folderId] to [newName] on the mail service; once the service accepted it,
 * the local folder gets the new name and the path with its last part replaced.
 */
class RenameFolderRestCommand(
    private val account: Account,
    private val folderId: Long,
    private val newName: String,
) : CompletableCommand {

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var folderRepository: FolderRepository

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand() {
        val folder = Folder.ImapFolder(folderId)
        // The local row supplies both the server uid used in the request and the old path that the
        // new path is built from.
        val localFolder = folderRepository.getMailFolder(folder)
            ?: throw CommandException("Folder $folderId not found")
        val communicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
        FolderRestRequests.execute("Renaming folder") {
            communicator.updateFolderAttributes(
                FolderRestRequests.folderUri(localFolder.uid),
                FolderRestRequests.jsonBody(mapOf(FolderRestRequests.ATTRIBUTE_NAME to newName)),
            )
        }
        // This runs only after the request step has returned, so an exception there leaves the
        // stored name and path as they were.
        folderRepository.updateFolderNameAndPath(folder, newName, FolderRestRequests.renamedPath(localFolder.path, newName))
    }
}
