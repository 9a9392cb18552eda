package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject

/**
 * Named only by the app component, which sets its communicator provider; no first-commit file
 * builds or runs one, so it has no other member.
 */
class GetMessagesIdsCommand {

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider
}
