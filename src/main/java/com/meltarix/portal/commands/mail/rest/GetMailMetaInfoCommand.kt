package com.meltarix.portal.commands.mail.rest

import android.content.Context
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject

/**
 * Named only by the app component, which sets these members; no first-commit file builds or runs
 * one, so it has no other member.
 */
class GetMailMetaInfoCommand {

    @Inject
    lateinit var mailProviderClient: MailProviderClient

    @Inject
    lateinit var communicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var attachmentRepository: AttachmentRepository
}
