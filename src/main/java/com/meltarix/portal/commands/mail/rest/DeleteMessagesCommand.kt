package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject

/**
 * Named only by the app component, which injects it and sets these members; no first-commit file
 * builds or runs one, so it has no other member.
 */
class DeleteMessagesCommand {

    @Inject
    lateinit var mailRepository: MailRepository

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider
}
