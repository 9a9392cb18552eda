/*
 * Both download methods pass the attachment to mailOf. It gives back the account uuid and the mail
 * id parsed from the stored uid. The method then asks that account's communicator for the bytes
 * and hands the response to write, which streams it into the target file. mailOf throws
 * AccountUnavailableException before any request is made when the mail row or its account is
 * missing.
 */
package com.meltarix.portal.commands.mail.rest

import androidx.annotation.WorkerThread
import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.ui.attachment.Attachment
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Loads an attachment (or its thumbnail) of a stored mail from the mail service into a file. The
 * mail's remote id and account come from the mail table. A refused request throws IOException
 * with the status; the target file is written whole or removed.
 * Parked: MailProviderClient is not in the build yet.
 */
class MailViewAttachmentNetworkExecutor @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val mailProviderClient: MailProviderClient,
    private val preferences: Preferences
) {

    @WorkerThread
    @Throws(IOException::class, RequestException::class, AccountUnavailableException::class)
    fun downloadAttachment(attachment: Attachment, target: File) {
        // The account comes from the mail row, so callers pass only the attachment and no account.
        val (communicatorAccount, mailUid) = mailOf(attachment)
        write(mailCommunicatorProvider.getMailCommunicator(communicatorAccount).downloadAttachment(mailUid, attachment.remoteId), target)
    }

    @WorkerThread
    @Throws(IOException::class, RequestException::class, AccountUnavailableException::class)
    fun downloadThumbnail(attachment: Attachment, width: Int, height: Int, target: File) {
        // The width and height go to the service as given, without any check.
        val (communicatorAccount, mailUid) = mailOf(attachment)
        write(
            mailCommunicatorProvider.getMailCommunicator(communicatorAccount)
                .downloadAttachmentThumbnail(mailUid, attachment.remoteId, width, height),
            target
        )
    }

    private fun mailOf(attachment: Attachment): Pair<String, String> {
        val mail = mailProviderClient.getMail(attachment.mailId)
            ?: throw AccountUnavailableException("No mail ${attachment.mailId} for the attachment")
        val account = preferences.getAccount(mail.accountId)
            ?: throw AccountUnavailableException("No account for mail ${attachment.mailId}")
        // The pair is (account uuid, mail id), and it is destructured in that order by both
        // download methods.
        return account.uuid to MailUriHelper.parseMailId(mail.uid)
    }

    private fun write(response: Response<ResponseBody>, target: File) {
        val body = response.body()
        // A success with no body counts as a refusal, and it throws before any directory or file
        // is created.
        if (!response.isSuccessful || body == null) {
            throw IOException("Attachment download answered ${response.code()}")
        }
        try {
            // The result of mkdirs is ignored. If the directory still does not exist, outputStream
            // throws an IOException, which the catch below turns into deleting the target.
            target.parentFile?.mkdirs()
            body.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
        } catch (e: IOException) {
            // This removes a partly written file so a broken download never looks complete, then
            // rethrows the same IOException.
            target.delete()
            throw e
        }
    }
}
