package com.meltarix.portal.android.onlinestorage.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 * Takes in files the user picked or shared for upload: their name, size and date as the providing app tells
 * them, and a copy into the app's own storage, so the upload can read the file after the providing app took
 * back its permission.
 */
class FileImportHelper(
    private val currentTime: CurrentTime,
    private val filePropertiesResolver: FilePropertiesResolver
) {

    /** What is known of a picked file before it is read. */
    data class FileProperties(val name: String, val size: Long, val lastModifiedMillis: Long)

    fun getFileProperties(uri: Uri): FileProperties = filePropertiesResolver.resolve(uri)

    /**
     * Copies [uri] into [targetDirectory] under its display name (a name already there gets a number), and
     * gives the copy the file's modification date.
     * @throws IOException when the file cannot be read or written
     */
    @Throws(IOException::class)
    fun importFile(uri: Uri, targetDirectory: File): File {
        val properties = filePropertiesResolver.resolve(uri)
        if (!targetDirectory.isDirectory && !targetDirectory.mkdirs()) {
            throw IOException("Cannot create $targetDirectory")
        }
        val safeName = File(properties.name).name.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: createFallbackName()
        val target = uniqueFile(targetDirectory, safeName)
        val input = filePropertiesResolver.openInputStream(uri) ?: throw FileNotFoundException("No content at $uri")
        try {
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
        } catch (e: IOException) {
            target.delete()
            throw e
        }
        target.setLastModified(properties.lastModifiedMillis)
        return target
    }

    /** A name for an upload that has none, from the current time: "upload_<millis>". */
    fun createFallbackName(): String = "upload_" + currentTime.getMillis()

    private fun uniqueFile(directory: File, name: String): File {
        var file = File(directory, name)
        var index = 1
        val dot = name.lastIndexOf('.').takeIf { it > 0 } ?: name.length
        while (file.exists()) {
            file = File(directory, name.substring(0, dot) + " (" + index++ + ")" + name.substring(dot))
        }
        return file
    }

    /**
     * Reads the name, size and modification date of a content or file uri. A file whose provider names no
     * date counts as changed now; one without a name gets one from the time.
     */
    class FilePropertiesResolver(context: Context, private val currentTime: CurrentTime) {

        private val contentResolver: ContentResolver = context.applicationContext.contentResolver

        fun resolve(uri: Uri): FileProperties {
            if (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == null) {
                val file = File(uri.path.orEmpty())
                return FileProperties(
                    file.name.ifEmpty { "upload_" + currentTime.getMillis() },
                    file.length(),
                    file.lastModified().takeIf { it > 0 } ?: currentTime.getMillis()
                )
            }
            var name: String? = null
            var size = -1L
            var modified = 0L
            try {
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        name = cursor.string(OpenableColumns.DISPLAY_NAME)
                        size = cursor.long(OpenableColumns.SIZE) ?: -1L
                        modified = cursor.long(DocumentsContract.Document.COLUMN_LAST_MODIFIED) ?: 0L
                    }
                }
            } catch (e: RuntimeException) {
                // a provider that refuses the query still may give the content
            }
            return FileProperties(
                name?.takeIf { it.isNotBlank() } ?: uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() }
                    ?: ("upload_" + currentTime.getMillis()),
                size,
                modified.takeIf { it > 0 } ?: currentTime.getMillis()
            )
        }

        /** A web address (a mail attachment's fetch address) is read from the web. */
        fun openInputStream(uri: Uri): InputStream? =
            if (uri.scheme == "http" || uri.scheme == "https") URL(uri.toString()).openStream() else contentResolver.openInputStream(uri)

        private fun Cursor.string(column: String): String? =
            getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getString(it) }

        private fun Cursor.long(column: String): Long? =
            getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getLong(it) }
    }
}
