/*
 * Sets or clears one flag on several mails of one account over REST. Both injected fields are
 * filled in init through the application component, so they are set before doCommand runs.
 * doCommand builds a JSON body and lets MailRestRequests.execute run the communicator call under a
 * label that names the flag.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.core.Flag
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject

/**
 * Sets ([newState] true) or clears [flag] on the mails with the server uids [mailUids] of the
 * account, in one request. Nothing is sent for an empty list.
 */
class SetFlagRestCommand(
    private val account: Account,
    private val mailUids: List<String>,
    private val flag: Flag,
    private val newState: Boolean
) : CompletableCommand {

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var mailRepository: MailRepository

    init {
        // Has to run during construction. Reading the lateinit fields before they are injected
        // throws.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(QueueException::class)
    override fun doCommand() {
        if (mailUids.isEmpty()) return
        // The flag's enum name is lowercased to form the key. For example, a constant NAME_X gives
        // {"mailURIs": [...], "flags": {"name_x": true}} when newState is true.
        val body = MailRestRequests.jsonBody(
            mapOf("mailURIs" to mailUids, "flags" to mapOf(flag.name.lowercase() to newState))
        )
        // The communicator is picked by the account's uuid, so each command talks only for its own
        // account.
        val communicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
        MailRestRequests.execute("Setting ${flag.name}") { communicator.setFlagOnMessages(body) }
    }
}
