/*
 * Removes a device's push registration for one account through a single call to the account's mail
 * communicator. The injected provider is filled in init, before doCommand can run. Unlike
 * registration, no folder lookup happens here; only the receiver address is sent.
 */
package com.meltarix.portal.commands.mail.rest.push

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject

/**
 * Removes the account's push registration of the device address [pushReceiverURN]. True when the backend
 * confirmed it.
 */
class UnRegisterPushCommand(
    private val accountUuid: String,
    private val pushReceiverURN: String,
) : Command<Boolean> {

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand(): Boolean = try {
        // An unsuccessful response gives false. Only a RequestException is wrapped as a
        // CommandException.
        mailCommunicatorProvider.getMailCommunicator(accountUuid).unregisterPush(pushReceiverURN).isSuccessful
    } catch (e: RequestException) {
        throw CommandException(e)
    }
}
