/*
 * Loads an attachment row by id, runs the download command for it and copies the attachment's
 * local content, read through a content URI, either into the public Downloads folder or into a
 * temp file for preview, reporting each outcome as an AttachmentStatusWrapper. Both public
 * observables share createDownloadAttachmentObservable and differ only in the store step they map
 * to. On Android Q and later the download store writes through a new MediaStore Downloads row; on
 * earlier versions it writes a deduplicated file that is confined to the public Downloads
 * directory. On IOException every copy path deletes its partial output, rethrows when MailUtils
 * reports an out-of-storage failure, and otherwise returns a FAILURE wrapper; streams are closed
 * in finally.
 */
package com.meltarix.portal.ui.attachment.preview

import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.ui.AttachmentSaveStatus
import com.meltarix.portal.android.mail.commons.ui.AttachmentStatusWrapper
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.helper.MailUtils
import com.meltarix.portal.ui.attachment.Attachment

import dagger.Reusable

import de.web.mobile.android.mail.R

import io.reactivex.Maybe
import io.reactivex.Observable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import org.apache.commons.io.IOUtils

import timber.log.Timber

/**
 * Dagger may reuse one instance across injections, so the class holds no per-call state; all
 * stream and file variables are locals.
 */
@Reusable
class SaveAttachmentToFile(
    private val attachmentRepository: AttachmentRepository,
    private val context: Context,
    private val commandFactory: CommandFactory
) {

    /**
     * Emits one status per Optional emitted by the download command, and an empty Optional becomes
     * a FAILURE wrapper. Exceptions thrown while storing, such as a rethrown out-of-storage
     * IOException or the missing-URI IOException, reach subscribers through onError because
     * RxJava's map turns thrown exceptions into errors.
     */
    fun getSaveAttachmentOnDeviceObservable(attachmentId: Long): Observable<AttachmentStatusWrapper> {

        return createDownloadAttachmentObservable(attachmentId)
            .map { attachment ->
                if (attachment.isPresent) {
                    storeAttachmentInDownloadFolder(attachment.value)
                } else {
                    AttachmentStatusWrapper(
                        null,
                        AttachmentSaveStatus.FAILURE,
                        R.string.message_view_status_attachment_not_saved
                    )
                }
            }
    }

    /**
     * Same flow as the Downloads variant, but on success the wrapper's last field is the absolute
     * path of a temp file the caller can open.
     */
    fun getDownloadAttachmentToCacheFolderObservable(attachmentId: Long): Observable<AttachmentStatusWrapper> {

        return createDownloadAttachmentObservable(attachmentId)
            .map { attachment ->
                if (attachment.isPresent) {
                    storeAttachmentInCacheFolder(attachment.value)
                } else {
                    AttachmentStatusWrapper(
                        null,
                        AttachmentSaveStatus.FAILURE,
                        R.string.message_view_status_attachment_not_saved
                    )
                }
            }
    }

    /**
     * A null repository result is turned into an IllegalStateException, so the stream errors
     * before the download command is created. Otherwise the found attachment is handed to the
     * command, whose emissions become this observable's items.
     */
    private fun createDownloadAttachmentObservable(attachmentId: Long): Observable<Optional<Attachment>> {
        return Maybe.fromCallable {
                attachmentRepository.getAttachmentBlocking(attachmentId)
                    ?: throw IllegalStateException("Could not find attachmentId in database: $attachmentId")
            }
            .toObservable()
            .flatMap {
                commandFactory.createDownloadAttachmentCommand(it)
            }
    }

    /**
     * Chooses the storage route by the running SDK level, because the MediaStore Downloads
     * collection exists only from Q.
     */
    fun storeAttachmentInDownloadFolder(attachment: Attachment): AttachmentStatusWrapper {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            storeAttachmentInDownloadFolderAfterAndroidQ(attachment)
        } else {
            storeAttachmentInDownloadFolderBeforeAndroidQ(attachment)
        }
    }

    /**
     * Resolves the source URI and inserts the destination row before opening any streams. If
     * either is null, the new row, if one was inserted, is removed and an IOException is thrown,
     * which the callers' map turns into a stream error.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    @Throws(IOException::class)
    private fun storeAttachmentInDownloadFolderAfterAndroidQ(
        attachment: Attachment
    ): AttachmentStatusWrapper {

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        val contentUri = getAttachmentUri(attachment)
        val uniqueFileName = createRowInMediaStore(attachment)
        if (contentUri == null || uniqueFileName == null) {
            uniqueFileName?.let { context.contentResolver.delete(it, null, null) }
            throw IOException(UNKNOWN_DOWNLOAD_MESSAGE)
        }

        try {
            inputStream = context.contentResolver.openInputStream(contentUri)
            outputStream = context.contentResolver.openOutputStream(uniqueFileName)

            // A null stream means nothing was copied, so the empty MediaStore row is deleted to
            // avoid leaving a blank entry in Downloads.
            return if (inputStream == null || outputStream == null) {
                context.contentResolver.delete(uniqueFileName, null, null)
                AttachmentStatusWrapper(
                    null,
                    AttachmentSaveStatus.FAILURE,
                    R.string.message_view_status_attachment_not_saved
                )
            } else {
                IOUtils.copy(inputStream, outputStream)
                outputStream.flush()
                MediaScannerConnection.scanFile(context, arrayOf(uniqueFileName.path), null, null)
                // The wrapper reports the attachment's own name and the Downloads directory, not
                // the URI of the inserted row.
                val destinationPath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                AttachmentStatusWrapper(
                    attachment.name,
                    AttachmentSaveStatus.SUCCESS,
                    R.string.message_view_status_attachment_saved,
                    destinationPath
                )
            }
        } catch (exception: IOException) {
            Timber.e(exception, IO_EXCEPTION_LOG_MESSAGE)
            val numDeleted = context.contentResolver.delete(uniqueFileName, null, null)
            Timber.v("Delete file: ${attachment.name}, deleted: $numDeleted")
            // Cause and message are joined into one string for the out-of-storage test; in that
            // case the handler runs and the exception is rethrown, so the caller sees an error
            // instead of a FAILURE status.
            if (MailUtils.isOutOfStorageException("${exception.cause} + ${exception.message}")) {
                MailUtils.handleOutOfStorageException()
                throw exception
            } else {
                return AttachmentStatusWrapper(
                    null,
                    AttachmentSaveStatus.FAILURE,
                    R.string.message_view_status_attachment_not_saved
                )
            }
        } finally {
            // Runs on every exit, including the early return and the rethrow; closeQuietly is
            // passed the null variables when opening never happened.
            Io.closeQuietly(outputStream)
            Io.closeQuietly(inputStream)
        }
    }

    /**
     * Inserts a Downloads row with display name, MIME type and Downloads as its relative path, and
     * returns the new row's URI, or null when the insert yields none.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private fun createRowInMediaStore(attachment: Attachment): Uri? {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, attachment.name)
        contentValues.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        contentValues.put(MediaStore.Downloads.MIME_TYPE, attachment.contentType)
        return context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
    }

    /**
     * Writes directly to a File under the public Downloads directory. The outer try exists only so
     * that the finally block closes the streams on every path, including the trailing throw.
     */
    @Throws(IOException::class)
    private fun storeAttachmentInDownloadFolderBeforeAndroidQ(
        attachment: Attachment
    ): AttachmentStatusWrapper {

        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        var uniqueFile: File? = null
        var uri: Uri?

        try {
            try {
                // If getUniqueFilename throws, uniqueFile stays null, which is why the catch block
                // checks it before deleting.
                uniqueFile = getUniqueFilename(attachment)
                uri = getAttachmentUri(attachment)
                // A null URI skips the inner block and reaches the IOException after the catch, so
                // that error is not reported as a FAILURE status.
                if (uri != null) {
                    inputStream = context.contentResolver.openInputStream(uri)
                    if (inputStream == null) {
                        return AttachmentStatusWrapper(
                            null,
                            AttachmentSaveStatus.FAILURE,
                            R.string.message_view_status_attachment_not_saved
                        )
                    }
                    fileOutputStream = FileOutputStream(uniqueFile)
                    IOUtils.copy(inputStream, fileOutputStream)
                    fileOutputStream.flush()
                    // The scan registers the new file so it becomes visible to other apps that
                    // browse media.
                    MediaScannerConnection.scanFile(context, arrayOf(uniqueFile.absolutePath), null, null)
                    // Reports the deduplicated name, for example report-2.pdf, and its parent
                    // directory.
                    return AttachmentStatusWrapper(
                        uniqueFile.name,
                        AttachmentSaveStatus.SUCCESS,
                        R.string.message_view_status_attachment_saved,
                        uniqueFile.parentFile?.absolutePath
                    )
                }
            } catch (exception: IOException) {
                Timber.e(exception, IO_EXCEPTION_LOG_MESSAGE)
                if (uniqueFile != null) {
                    val deleted = uniqueFile.delete()
                    Timber.v("Delete file, result: %s", deleted)
                }
                if (MailUtils.isOutOfStorageException("${exception.cause} + ${exception.message}")) {
                    MailUtils.handleOutOfStorageException()
                    throw exception
                } else {
                    return AttachmentStatusWrapper(
                        null,
                        AttachmentSaveStatus.FAILURE,
                        R.string.message_view_status_attachment_not_saved
                    )
                }
            }
            // no local uri for the attachment
            throw IOException(UNKNOWN_DOWNLOAD_MESSAGE)
        } finally {
            Io.closeQuietly(fileOutputStream)
            Io.closeQuietly(inputStream)
        }
    }

    /**
     * createTempFile runs before any try, so an IOException from it reaches the caller with no
     * logging or cleanup. With a null suffix Java names the file pdf_preview_ followed by random
     * digits and .tmp, placed in the default temp directory.
     */
    @Throws(IOException::class)
    private fun storeAttachmentInCacheFolder(attachment: Attachment): AttachmentStatusWrapper {
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        val uri: Uri?
        val cacheFile: File = File.createTempFile("pdf_preview_", null)

        try {
            try {
                uri = getAttachmentUri(attachment)
                if (uri != null) {
                    inputStream = context.contentResolver.openInputStream(uri)
                    if (inputStream == null) {
                        // The empty temp file is removed because no content will be written to it.
                        cacheFile.delete()
                        return AttachmentStatusWrapper(
                            null,
                            AttachmentSaveStatus.FAILURE,
                            R.string.message_view_status_attachment_not_saved
                        )
                    }
                    fileOutputStream = FileOutputStream(cacheFile)
                    IOUtils.copy(inputStream, fileOutputStream)
                    fileOutputStream.flush()
                    // On success the temp file is left on disk, and deleting it later is up to
                    // whoever uses the returned path.
                    return AttachmentStatusWrapper(
                        cacheFile.name,
                        AttachmentSaveStatus.SUCCESS,
                        R.string.message_view_status_attachment_saved,
                        cacheFile.path
                    )
                }
            } catch (exception: IOException) {
                Timber.e(exception, IO_EXCEPTION_LOG_MESSAGE)
                // Deletes on IOException. On success the file is kept and its path returned.
                val deleted = cacheFile.delete()
                Timber.v("Delete file, result: %s", deleted)
                if (MailUtils.isOutOfStorageException("${exception.cause} + ${exception.message}")) {
                    MailUtils.handleOutOfStorageException()
                    throw exception
                } else {
                    return AttachmentStatusWrapper(
                        null,
                        AttachmentSaveStatus.FAILURE,
                        R.string.message_view_status_attachment_not_saved
                    )
                }
            }
            // no local uri for the attachment
            cacheFile.delete()
            throw IOException(UNKNOWN_DOWNLOAD_MESSAGE)
        } finally {
            Io.closeQuietly(fileOutputStream)
            Io.closeQuietly(inputStream)
        }
    }

    /**
     * Looks up the stored local content URI by attachment id; null means there is no local copy to
     * read.
     */
    private fun getAttachmentUri(attachment: Attachment): Uri? {
        return attachmentRepository.getAttachmentLocalPathUri(attachment.id)
    }

    /**
     * Failure to create the directory is only logged, so createUniqueFile still runs and any
     * resulting error surfaces later when the stream is opened.
     */
    @Throws(IOException::class)
    private fun getUniqueFilename(attachment: Attachment): File {
        val directory: File =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        if (!directory.exists() && !directory.mkdirs()) {
            Timber.e("The directory could not be created for path: %s", directory.absolutePath)
        }

        return createUniqueFile(directory, attachment.name)
    }

    /**
     * Returns the plain name if it is free, otherwise inserts -N before the last dot, starting at
     * 2. For example, if report.pdf exists it tries report-2.pdf, then report-3.pdf; notes becomes
     * notes-2; archive.tar.gz becomes archive.tar-2.gz. The method only checks whether a file
     * exists and creates nothing.
     */
    @Throws(IOException::class)
    private fun createUniqueFile(directory: File, filename: String): File {
        var uniqueFile: File = requireInsideDirectory(directory, File(directory, filename))

        // if first check doesn't exist, return the raw file
        if (!uniqueFile.exists()) return uniqueFile

        var formatString: String
        val index = filename.lastIndexOf('.')
        if (index != -1) {
            val name = filename.substring(0, index)
            val ext = filename.substring(index)
            formatString = "$name-%d$ext"
        } else {
            formatString = "$filename-%d"
        }

        // Each candidate is checked for confinement as well, since the attachment name is part of
        // every formatted path.
        for (i in 2 until Int.MAX_VALUE) {
            val path: String = String.format(formatString, i)
            uniqueFile = requireInsideDirectory(directory, File(directory, path))
            if (!uniqueFile.exists()) return uniqueFile
        }
        throw IOException("Can't find uniqueFile for: $directory  and  $filename")
    }

    /**
     * Compares canonical paths, so names containing ../ or symlinks are resolved first. For
     * example, a base of /sdcard/Download with the name ../x resolves to /sdcard/x, which lacks
     * the /sdcard/Download/ prefix and is rejected. Appending the separator also rejects sibling
     * directories such as /sdcard/Downloads2 and the directory itself.
     */
    @Throws(IOException::class)
    private fun requireInsideDirectory(directory: File, file: File): File {
        val basePath = directory.canonicalPath
        val targetPath = file.canonicalPath
        if (!targetPath.startsWith(basePath + File.separator)) {
            throw IOException("File name resolves outside of $directory")
        }
        return file
    }

    /**
     * The first message is used for IOExceptions raised when no source or destination URI exists,
     * and the second is the log text for caught copy failures.
     */
    companion object {

        private const val UNKNOWN_DOWNLOAD_MESSAGE = "something happened while downloading"

        private const val IO_EXCEPTION_LOG_MESSAGE = "saveAttachment() failed with error"
    }
}
