package com.meltarix.portal.database.repositories

import android.content.Context
import android.net.Uri
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport
import dagger.Lazy
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

/**
 * The attachments of stored mails: their rows, their downloaded files under the app's files
 * ([ATTACHMENT_DIRECTORY]/<mail>/<attachment>), downloads through the attachment executor, the
 * address the cloud saves an attachment from, and PGP public keys sent as attachments.
 * Parked: MailViewAttachmentNetworkExecutor (MailProviderClient), TrackingModulePlugin and
 * PgpKeyImport (importPublicKey(attachment)) are not in the build yet.
 */
class AttachmentRepository(
    private val context: Context,
    private val mailDatabase: Lazy<MailDatabase>,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val attachmentNetworkExecutor: MailViewAttachmentNetworkExecutor,
    private val pgpKeyImport: PgpKeyImport,
    private val ioDispatcher: CoroutineDispatcher,
    private val trackingModulePlugin: TrackingModulePlugin
) {

    private fun dao() = mailDatabase.get().attachmentDao()

    fun getAttachmentBlocking(attachmentId: Long): Attachment? = dao().getAttachment(attachmentId)?.let(Attachment::from)

    fun getAttachmentsBlocking(mailId: Long): List<Attachment> = dao().getAttachments(mailId).map(Attachment::from)

    /** The listed (not inline) attachments, in the order the mail has them. */
    fun getAllAttachmentsToViewBlocking(mailId: Long): List<Attachment> = getAttachmentsBlocking(mailId).filterNot { it.isInline }

    fun getNonInlineAttachmentsCountBlocking(mailId: Long): Int = getAllAttachmentsToViewBlocking(mailId).size

    /** The downloaded file of the attachment, or null while it is not downloaded (or was removed). */
    fun getAttachmentLocalPathUri(attachmentId: Long): Uri? =
        getAttachmentBlocking(attachmentId)?.localPathUri?.let(Uri::parse)?.takeIf { it.path?.let(::File)?.exists() == true }

    /** The file of the inline part the mail body refers to as "cid:[contentId]", once downloaded. */
    fun getInlineAttachmentLocalPathUri(mailId: Long, contentId: String): String? =
        getAttachmentsBlocking(mailId)
            .firstOrNull { it.isInline && (it.remoteId == contentId || it.name == contentId) }
            ?.localPathUri

    /**
     * Downloads the attachment unless its file is there already and records the file on its row;
     * returns the attachment with its file.
     */
    @Throws(IOException::class)
    fun downloadBlocking(attachment: Attachment): Attachment {
        attachment.localPathUri?.let(Uri::parse)?.path?.let(::File)?.takeIf { it.exists() }?.let { return attachment }
        val target = File(File(File(context.filesDir, ATTACHMENT_DIRECTORY), attachment.mailId.toString()), attachment.id.toString())
        try {
            attachmentNetworkExecutor.downloadAttachment(attachment, target)
        } catch (e: RequestException) {
            throw IOException("Attachment ${attachment.id} not downloaded", e)
        } catch (e: AccountUnavailableException) {
            throw IOException("Attachment ${attachment.id} of an unknown account", e)
        }
        val localPathUri = Uri.fromFile(target).toString()
        dao().updateLocalPathUri(attachment.id, localPathUri, STATUS_DOWNLOADED)
        return attachment.copy(localPathUri = localPathUri, status = STATUS_DOWNLOADED)
    }

    /**
     * The one-time address on the mail service the cloud fetches the attachment from; errors when
     * the service refuses.
     */
    fun getSaveToCloudObservable(mailId: Long, attachmentUri: String, accountId: Long): Observable<String> =
        Observable.fromCallable {
            val account = preferences.getAccount(accountId) ?: throw IOException("Unknown account $accountId")
            // the mail's id on the service, as the attachment download names it
            val mailUri = attachmentUri.substringBefore(ATTACHMENT_SEGMENT).substringAfterLast('/')
            val response = mailCommunicatorProvider.getMailCommunicator(account.uuid)
                .getAttachmentTemporaryUri(mailUri, attachmentUri.substringAfterLast('/'))
            val body = response.body()
            if (!response.isSuccessful || body == null) throw IOException("Temporary address answered ${response.code()} for mail $mailId")
            body.use { it.string().trim() }
        }

    fun triggerPgpKeyImport(attachment: Attachment) = pgpKeyImport.importPublicKey(attachment)

    /** Keeps the file types the preview service can show, as its last answer listed them. */
    fun storeSupportedPreviewFileTypes(fileTypes: Collection<String>) {
        context.getSharedPreferences(PREVIEW_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putStringSet(SUPPORTED_PREVIEW_FILE_TYPES, fileTypes.map { it.lowercase() }.toSet()).apply()
    }

    fun isAttachmentPublicKeyFile(contentType: String, fileName: String): Boolean =
        contentType.equals(PGP_KEYS_CONTENT_TYPE, ignoreCase = true) ||
            PUBLIC_KEY_EXTENSIONS.any { fileName.endsWith(it, ignoreCase = true) }

    /** Removes the downloaded files of the account's attachments (their rows go with the mails). */
    suspend fun deleteAttachmentsForAccount(accountId: Long) = withContext(ioDispatcher) {
        dao().getAttachmentsOfAccount(accountId)
            .mapNotNull { it.localPathUri?.let(Uri::parse)?.path }
            .forEach { File(it).delete() }
    }

    private companion object {
        const val ATTACHMENT_DIRECTORY = "attachments"
        const val ATTACHMENT_SEGMENT = "/Attachment/"
        const val STATUS_DOWNLOADED = 2
        const val PGP_KEYS_CONTENT_TYPE = "application/pgp-keys"
        const val PREVIEW_PREFERENCES = "attachment_preview"
        const val SUPPORTED_PREVIEW_FILE_TYPES = "supported_file_types"
        val PUBLIC_KEY_EXTENSIONS = listOf(".asc", ".pub", ".gpg")
    }
}
