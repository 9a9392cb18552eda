/*
 * Builds a cache path from the attachment id and the requested size, and returns it at once when
 * that file already exists. Otherwise it reads the mail's account and server uid from the local
 * mail provider, requests the thumbnail through that account's communicator, and streams the body
 * into the file. Failures of the write, the request or the account lookup all surface as
 * CommandException.
 */
package com.meltarix.portal.commands.mail.rest

import android.content.Context
import android.net.Uri
import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.ui.attachment.Attachment
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Loads the thumbnail of an attachment in the asked size into the app's cache and answers its
 * file; a thumbnail already there is reused. Empty when the mail is gone.
 * Parked: reaches the component through ComponentProvider; MailProviderClient is not in the
 * build yet.
 */
class DownloadAttachmentThumbnailCommand(
    private val attachment: Attachment,
    private val width: Int,
    private val height: Int
) : Command<Optional<Uri>> {

    @Inject
    lateinit var mailProviderClient: MailProviderClient

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand(): Optional<Uri> {
        // One file per attachment and size. For example, attachment 42 at 120x80 becomes
        // attachment_thumbnails/42_120x80 under cacheDir, so each size is cached separately.
        val target = File(File(context.cacheDir, THUMBNAIL_DIRECTORY), "${attachment.id}_${width}x$height")
        // Existence alone counts as a hit, checked before any database or network access.
        if (target.exists()) return Optional.of(Uri.fromFile(target))
        // A null cursor and a cursor with no row both yield empty, and use closes the cursor
        // either way.
        val (accountUuid, remoteMailUid) = mailProviderClient.getMail(attachment.mailId, listOf(ACCOUNT_UID, REMOTE_MAIL_UID))
            ?.use { if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(ACCOUNT_UID)) to it.getString(it.getColumnIndexOrThrow(REMOTE_MAIL_UID)) else null }
            ?: return Optional.empty()
        try {
            val response = mailCommunicatorProvider.getMailCommunicator(accountUuid)
                .downloadAttachmentThumbnail(MailUriHelper.parseMailId(remoteMailUid), attachment.remoteId, width, height)
            val body = response.body()
            // A success code without a body is also a failure. The message carries the HTTP code,
            // and no file has been written yet.
            if (!response.isSuccessful || body == null) throw CommandException("Thumbnail answered ${response.code()}")
            target.parentFile?.mkdirs()
            // use closes both streams even when copying fails, and the IOException handler below
            // then removes the partial file.
            body.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            return Optional.of(Uri.fromFile(target))
        } catch (e: IOException) {
            // Deleting here keeps a half-written file from passing the exists() check on the next
            // call.
            target.delete()
            throw CommandException("Thumbnail not stored", e)
        } catch (e: RequestException) {
            throw CommandException("Thumbnail request failed", e)
        } catch (e: AccountUnavailableException) {
            throw CommandException("Thumbnail for an unknown account", e)
        }
    }

    private companion object {
        const val THUMBNAIL_DIRECTORY = "attachment_thumbnails"
        const val ACCOUNT_UID = "account_uid"
        const val REMOTE_MAIL_UID = "remote_mail_uid"
    }
}
