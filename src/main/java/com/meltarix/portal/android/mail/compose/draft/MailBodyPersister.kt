package com.meltarix.portal.android.mail.compose.draft

import android.content.Context
import com.meltarix.portal.TimeRetriever
import org.apache.commons.io.IOUtils
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI

/**
 * Logic for persisting mail bodies to disk.
 */
class MailBodyPersister(
    private val context: Context,
    private val timeRetriever: TimeRetriever,
) {

    /**
     * Stores the given string in a file and returns the uri for accessing the file again.
     *
     * @param accountId the account to which the body belongs to
     * @param data the actual body in the form of a string
     * @return the file url to which the body was saved
     */
    fun saveBody(accountId: Long, data: String): URI {
        // If the directory could not be created, the write below fails and the error is rethrown.
        val bodyFile = getNewBodyFile(accountId)

        // An IOException is logged and rethrown, so no URI is returned for a missing or
        // incomplete file.
        try {
            FileOutputStream(bodyFile).use { IOUtils.write(data, it) }
        } catch (e: IOException) {
            Timber.e(e, MESSAGE_ERROR_STORING_BODY)
            throw e
        }

        return bodyFile.toURI()
    }

    private fun getBodyDirectory(accountId: Long): File {
        val bodiesFilePath = context.filesDir

        // One directory per account below the directory for storing all bodies
        val bodyDirectory = File(File(bodiesFilePath, DIR_BODIES), accountId.toString())

        if (!bodyDirectory.exists()) {
            if (!bodyDirectory.mkdirs()) {
                Timber.e(
                    MESSAGE_ERROR_DIR_CREATION_FAILED,
                    bodyDirectory.absolutePath,
                )
            }
        }
        return bodyDirectory
    }

    private fun getNewBodyFile(accountId: Long): File {
        val bodyStorageDir = getBodyDirectory(accountId)
        // The name is the current time in milliseconds plus ".html", e.g. 1234.html. Two saves for
        // one account in the same millisecond get the same file name.
        val fileName = FILENAME_PREFIX + timeRetriever.currentTimeMillis + FILENAME_SUFFIX
        return File(bodyStorageDir, fileName)
    }
}

private const val FILENAME_PREFIX = ""
private const val FILENAME_SUFFIX = ".html"
private const val DIR_BODIES = "bodies"
private const val MESSAGE_ERROR_DIR_CREATION_FAILED =
    "The directory does not exist and could not be created for path: %s"
private const val MESSAGE_ERROR_STORING_BODY = "Error storing body in file"
