/*
 * Queue command that clears the new-mail state of one virtual folder for an account through a REST
 * call. doCommand reads the folder's clearNewQuery from VirtualFolderRepository, URL-decodes it
 * and sends it through the account's MailCommunicator. It returns SUCCESS or FAILURE depending on
 * whether that response is successful. Dependencies are field-injected in init, which runs during
 * construction, so they are set before doCommand is called. A missing folder, a missing query and
 * request, JSON or IO errors all surface as QueueException with the flag true.
 */
package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.JsonMappingException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import java.io.IOException
import java.net.URLDecoder
import javax.inject.Inject

class ClearNewRestCommand(
    private val accountUuid: String,
    private val virtualFolderId: Long,
) : Command<CommandResult?> {

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var virtualFolderRepository: VirtualFolderRepository

    @Inject
    lateinit var mailRepository: MailRepository

    override fun doCommand(): CommandResult? {
        // A virtual folder id with no database row fails the command with an exception instead of
        // returning FAILURE.
        val folder = virtualFolderRepository.getVirtualFolder(
            Folder.VirtualFolder(
                virtualFolderId,
            ),
        ) ?: throw QueueException(
            "Unable to find virtual folder in the DB: $virtualFolderId",
            true,
        )

        val clearNewQuery = folder.clearNewQuery
            ?: throw QueueException("No clear-new condition for virtual folder $virtualFolderId", true)

        try {
            val communicator = getCommunicator(accountUuid)
            // The stored query is decoded as UTF-8 before sending, so a "%20" in it goes out as a
            // literal space.
            val encodedUrl = URLDecoder.decode(clearNewQuery, "UTF-8")

            return if (communicator.clearNew(encodedUrl).isSuccessful) {
                CommandResult.SUCCESS
            } else {
                CommandResult.FAILURE
            }
        } catch (e: RequestException) {
            throw QueueException(e.message, true, e)
        } catch (e: JsonParseException) {
            throw QueueException(e.message, true, e)
        } catch (e: JsonMappingException) {
            throw QueueException(e.message, true, e)
        } catch (e: IOException) {
            throw QueueException(e.message, true, e)
        }
    }

    private fun getCommunicator(accountUuid: String): MailCommunicator =
        mailCommunicatorProvider.getMailCommunicator(accountUuid)

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }
}
