/*
 * Looks up the folder's server-side id and sends a delete for it through the account's mail
 * communicator. After that it removes the local folder and enqueues a folder listing for the
 * account. The steps run strictly in that order, so a failed lookup or request stops the command
 * before anything local changes.
 */
package com.meltarix.portal.commands.mail.rest

import android.content.Context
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
 * Deletes the folder [folderId] on the mail service; once the service accepted it, the local
 * folder is removed and the account's folders are listed again (its subfolders went with it).
 */
class DeleteFolderRestCommand(
    private val account: Account,
    private val folderId: Long,
) : CompletableCommand {

    @Inject
    lateinit var folderRepository: FolderRepository

    @Inject
    lateinit var context: Context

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
        val folder = Folder.ImapFolder(folderId)
        // A folder with no stored server id fails here with CommandException, and no request is
        // sent.
        val remoteFolderUid = folderRepository.getRemoteFolderId(folder)
            ?: throw CommandException("Folder $folderId not found")
        val communicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
        FolderRestRequests.execute("Deleting folder") {
            communicator.deleteFolder(FolderRestRequests.folderUri(remoteFolderUid))
        }
        folderRepository.deleteFolder(folder)
        // Placed last: reached only when both the request and the local delete returned without
        // throwing.
        persistentCommandEnqueuer.listFolders(account.id, false)
    }
}
