/*
 * Checks the day count, looks up the folder's server-side id, sends the new expiry attribute
 * through the account's mail communicator, and only then writes the value into the local folder.
 * An exception at any step ends the command before the local write.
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
 * Sets after how many days the mail service deletes the mails of the folder [folderId] (0: never);
 * once the service accepted it, the local folder holds the new value.
 */
class ChangeFolderExpireDaysRestCommand(
    private val account: Account,
    private val folderId: Long,
    private val expireDays: Int,
) : CompletableCommand {

    @Inject
    lateinit var folderRepository: FolderRepository

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var preferences: Preferences

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand() {
        // Zero passes and only negative counts are refused, before any lookup or request. For
        // example, -1 throws, while 0 and 30 go on.
        if (expireDays < 0) {
            throw CommandException("Negative expire days: $expireDays")
        }
        val folder = Folder.ImapFolder(folderId)
        // The request addresses the folder by its server-side id, so a folder with no stored id
        // ends the command here and nothing is sent.
        val remoteFolderUid = folderRepository.getRemoteFolderId(folder)
            ?: throw CommandException("Folder $folderId not found")
        val communicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
        FolderRestRequests.execute("Changing expire days") {
            communicator.updateFolderAttributes(
                FolderRestRequests.folderUri(remoteFolderUid),
                FolderRestRequests.jsonBody(mapOf(FolderRestRequests.ATTRIBUTE_EXPIRE_DAYS to expireDays)),
            )
        }
        // Reached only when execute returned without throwing, so the local value follows the
        // service.
        folderRepository.updateFolderExpireDays(folder, expireDays)
    }
}
