/*
 * Writes draft body bytes to files under a body directory and deletes body and attachment files by
 * URI. Each body file is named with the current time in milliseconds. Body writes and body
 * deletions report their outcome through BodyOperationResult instead of throwing. Attachment
 * deletion throws DraftSyncException when the path is not an existing file URI.
 */
package com.meltarix.portal.android.mail.draftsync.file

import android.net.Uri

import androidx.annotation.VisibleForTesting
import androidx.core.net.toFile

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException

import java.io.File
import java.io.IOException
import java.nio.charset.Charset

import timber.log.Timber

class DraftStorageHandler(
    private val fileWrapper: FileWrapper,
    private val timeRetriever: TimeRetriever,
    private val bodyDirectory: File
) {
    @VisibleForTesting
    internal fun writeBodyToFile(bodyText: String, charset: Charset = Charsets.UTF_8) =
        writeBodyToFile(bodyText.toByteArray(charset))

    @VisibleForTesting
    internal fun writeBodyToFile(bodyByteArray: ByteArray) = try {
        val file = createBodyFile()
        file.writeBytes(bodyByteArray)
        BodyOperationResult(
            true,
            Uri.fromFile(file),
            null
        )
    } catch (ioException: IOException) {
        BodyOperationResult(
            false,
            Uri.EMPTY,
            ioException
        )
    }

    @VisibleForTesting
    internal fun deleteBodyFile(uri: Uri): BodyOperationResult {
        val path = uri.path

        // A null path gives a failed result carrying an IllegalArgumentException rather than a
        // throw. Otherwise the success flag is whatever delete() returned.
        return if (path != null) {
            val fileToDelete = fileWrapper.fileFromPath(path)
            BodyOperationResult(
                fileToDelete.delete(),
                uri,
                null
            )
        } else {
            BodyOperationResult(
                false,
                uri,
                IllegalArgumentException("The path of the given uri was null")
            )
        }
    }

    private fun createBodyFile(): File {
        // Two bodies created within the same millisecond get the same file name.
        val file = fileWrapper.file(bodyDirectory, timeRetriever.currentTimeMillis.toString())
        bodyDirectory.mkdirs()

        // createNewFile returns false when the file already exists. The second write in that
        // millisecond therefore fails with IOException rather than overwriting the first body.
        if (!bodyDirectory.exists() || !file.createNewFile()) {
            throw IOException("An error occurred while creating the body file or the parent directory doesn't exist")
        }
        return file
    }

     /**
      * Null input returns false, and toFile accepts only file-scheme URIs.
      */
     fun doesFileExist(filePath: String?): Boolean {
         return filePath?.let {
            Uri.parse(it).toFile().exists()
        } ?: false
    }

    @Throws(DraftSyncException::class)
    fun deleteAttachment(attachmentPath: String?) {
        // The file: prefix check runs before doesFileExist, so toFile is only reached for file
        // URIs.
        if (attachmentPath == null ||
            !attachmentPath.startsWith("file:") ||
            !doesFileExist(attachmentPath)
        ) {
            throw (DraftSyncException("File does not exist ", Throwable()))
        }

        val file = Uri.parse(attachmentPath).toFile()
        val boolean = file.delete()
        Timber.d("Delete attachments success:: $boolean")
    }


    companion object {
        const val ATTACHMENT_STORAGE_LOCATION = "attachments"
        const val DRAFT_STORAGE_LOCATION = "drafts"
        const val BODY_STORAGE_LOCATION = "bodies"
    }
}
