/*
 * Registers the device's push receiver for the account's inbox. The folder repository and
 * communicator provider are injected in init. doCommand first looks up the inbox folder and then
 * sends a registration holding the receiver and that folder's uid. Failures come back as
 * CommandException.
 */
package com.meltarix.portal.commands.mail.rest.push

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.requests.RegisterPushBody
import javax.inject.Inject

/**
 * Registers the device address [pushReceiverURN] for pushes about new mail in the account's inbox.
 * True when the backend took it.
 */
class RegisterPushCommand(
    private val accountUuid: String,
    private val pushReceiverURN: String,
) : Command<Boolean> {

    @Inject
    lateinit var folderRepository: FolderRepository

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand(): Boolean {
        // The inbox is looked up before any request. An account with no stored inbox fails here
        // without contacting the backend.
        val inbox = folderRepository.getMailFolder(accountUuid, FolderType.ImapFolder.Inbox)
            ?: throw CommandException("No inbox for account $accountUuid")
        try {
            val response = mailCommunicatorProvider.getMailCommunicator(accountUuid)
                .registerPush(RegisterPushBody(pushReceiverURN, listOf(inbox.uid)))
            // An unsuccessful response returns false instead of throwing. Only a RequestException
            // from the call becomes a CommandException.
            return response.isSuccessful
        } catch (e: RequestException) {
            throw CommandException(e)
        }
    }
}
