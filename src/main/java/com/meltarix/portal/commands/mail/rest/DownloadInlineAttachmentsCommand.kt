package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.attachment.Attachment
import java.io.IOException

/**
 * Downloads every inline part of a mail that is not downloaded yet and answers them with their
 * files. A failed download throws; the ones before it keep their files.
 * Parked: reaches the component through ComponentProvider; AttachmentRepository is parked.
 */
class DownloadInlineAttachmentsCommand(
    private val mailId: Long,
    private val attachmentRepository: AttachmentRepository
) : Command<List<Attachment>> {

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand(): List<Attachment> = try {
        attachmentRepository.getAttachmentsBlocking(mailId)
            .filter { it.isInline }
            .map { attachmentRepository.downloadBlocking(it) }
    } catch (e: IOException) {
        throw CommandException("Inline attachments of mail $mailId not downloaded", e)
    }
}
