package com.meltarix.portal.ui.attachment

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import java.io.File
import java.io.IOException
import java.util.UUID
import timber.log.Timber

/**
 * Offers a downloaded attachment to viewers and to the key import under a content address that
 * names a one-time copy ("secure_attachment_<token>_<name>" in the cache, removed when the mail
 * view closes), so the stored file itself is never handed out.
 */
class TokenizedAttachmentUriCreator(
    private val context: Context,
    application: MailApplication,
    preferences: Preferences,
) {
    /** The content address of a fresh copy, or null when the attachment is not downloaded. */
    fun createUri(attachment: Attachment): Uri? {
        val source = attachment.localPathUri?.let { localFile(it) }?.takeIf { it.isFile } ?: return null
        val safeName = attachment.name.replace(Regex("[^A-Za-z0-9._-]"), "_")
        val copy = File(context.cacheDir, "$PREFIX${UUID.randomUUID()}_$safeName")
        return try {
            source.copyTo(copy, overwrite = true)
            FileProvider.getUriForFile(context, context.packageName + AUTHORITY_SUFFIX, copy)
        } catch (e: IOException) {
            Timber.w(e, "attachment %d not copied", attachment.id)
            null
        }
    }

    private fun localFile(localPathUri: String): File? {
        val uri = Uri.parse(localPathUri)
        return when (uri.scheme) {
            null -> File(localPathUri)
            "file" -> uri.path?.let(::File)
            else -> null
        }
    }

    private companion object {
        const val PREFIX = "secure_attachment_"
        const val AUTHORITY_SUFFIX = ".fileprovider"
    }
}
