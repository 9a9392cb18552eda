package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import javax.inject.Inject

/**
 * Named only by the app component, which sets these members; no first-commit file builds or runs
 * one, so it has no other member.
 */
class DownloadMessagesHeadersCommand {

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var folderRepository: FolderRepository

    @Inject
    lateinit var crashManager: CrashManager
}
