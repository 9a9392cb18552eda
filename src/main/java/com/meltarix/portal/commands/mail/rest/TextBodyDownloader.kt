package com.meltarix.portal.commands.mail.rest

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import java.net.HttpURLConnection
import javax.inject.Inject
import timber.log.Timber

/**
 * After a folder sync, loads the plain-text bodies of its newest mails into the mail table, where
 * the full-text search finds them. A mail the service no longer has gets an empty text so it is
 * not asked for again. Parked with MailRepository (and the mail sync module's QueueException).
 */
class TextBodyDownloader @Inject constructor(
    private val context: Context,
    private val mailRepository: MailRepository,
    private val mailCommunicatorProvider: MailCommunicatorProvider
) {

    /**
     * Throws QueueException: permanent for an unknown account, retryable when the service could
     * not be reached (what was loaded so far stays).
     */
    @Throws(QueueException::class)
    fun download(accountUuid: String, accountId: Long, folder: Folder) {
        val mails = mailRepository.getMailsWithoutTextBody(folder, BATCH_SIZE)
        if (mails.isEmpty()) {
            return
        }
        val communicator = try {
            mailCommunicatorProvider.getMailCommunicator(accountUuid)
        } catch (e: AccountUnavailableException) {
            throw QueueException("No account for text bodies: $accountId", true, e)
        }
        mails.forEach { mail ->
            val bodyUri = mail.mailBodyUri ?: return@forEach
            try {
                val response = communicator.getFullTextBody(bodyUid(bodyUri))
                when {
                    response.isSuccessful -> mailRepository.updateTextBody(mail.id, response.body()?.string().orEmpty())
                    response.code() == HttpURLConnection.HTTP_NOT_FOUND -> mailRepository.updateTextBody(mail.id, "")
                    else -> Timber.w("Text body of mail %s answered %s", mail.id, response.code())
                }
            } catch (e: RequestException) {
                throw QueueException("Loading text bodies failed", false, e)
            }
        }
    }

    /** "../Mail/123/Body" names the mail "123", as the body download does. */
    private fun bodyUid(bodyUri: String): String =
        bodyUri.replace("../", "").replace("/Body", "").replace("Mail/", "")

    private companion object {
        const val BATCH_SIZE = 50
    }
}
