/*
 * Copies the files behind picked URIs into a private app directory and turns each copy into a
 * ComposeAttachmentRepresentation with a MIME type, a Base64 size and, for images, a thumbnail.
 * File-scheme URIs go through the surreptitious-share detector before anything is copied, and
 * content URIs are first queried for a display name and size. Every copy is placed in its own
 * unique subdirectory, which lets removeLocalAttachment delete that whole directory along with the
 * file. Before copying, a free-space check asks for room equal to the file size plus a ten percent
 * margin.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.StatFs
import android.provider.OpenableColumns

import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResultStatus
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

import dagger.Reusable

import io.reactivex.Observable

import java.io.File
import java.io.InputStream
import java.util.UUID

import javax.inject.Inject

import org.apache.commons.io.FileUtils

@Reusable
class LocalAttachmentHandler @Inject constructor(
    context: Context,
    private val contentResolver: ContentResolver,
    private val surreptitiousIntentShareDetector: SurreptitiousIntentShareDetector,
    private val thumbnailGenerator: ThumbnailGenerator,
    private val attachmentHelper: AttachmentHelper
) {
    /**
     * getDir creates the directory if it does not exist yet, so the directory normally exists when
     * the free-space check runs.
     */
    private val attachmentsDir = context.getDir(ATTACHMENT_STORAGE_DIR, Context.MODE_PRIVATE)

    /**
     * The result of deleting the thumbnail is ignored. Only the local copy's deletion is returned,
     * and the method returns false when localUri has no path. Uri.EMPTY thumbnails have no path,
     * so they are skipped.
     */
    fun removeLocalAttachment(composeAttachment: ComposeAttachmentRepresentation): Boolean {
        composeAttachment.thumbnailUri.path?.let {
            deleteFileIfItExists(File(it))
        }

        return composeAttachment.localUri.path?.let {
            deleteFileIfItExists(File(it))
        } ?: false
    }

    /**
     * The work is lazy and runs once per URI when subscribed. Any other scheme, or a null scheme,
     * goes through the ContentResolver, and an exception thrown while copying ends the stream with
     * onError.
     */
    fun copyUrisToAttachmentDir(uris: List<Uri>): Observable<AttachmentCopyResult> =
        Observable.fromIterable(uris).map {
            if (it.scheme.equals("file", true)) {
                copyFromFileUri(it)
            } else {
                copyFromContentResolverUri(it)
            }
        }

    /**
     * A missing file counts as success. If the file is the only entry in its directory, the whole
     * per-file subdirectory is removed instead.
     */
    private fun deleteFileIfItExists(file: File): Boolean {
        if (file.exists()) {
            val dir = file.parentFile
            val filesInDir = dir?.listFiles()
            if (filesInDir != null && filesInDir.size == 1) {
                return dir!!.deleteRecursively()
            }
            return file.delete()
        }
        return true
    }

    /**
     * The surreptitious check comes before the space check, so a flagged file is never copied. A
     * URI without a path throws here.
     */
    private fun copyFromFileUri(uri: Uri): AttachmentCopyResult {
        val file = File(uri.path!!)
        val fileSizeBytes = file.length()
        return when {
            surreptitiousIntentShareDetector.isSurreptitiousFileUri(uri) -> {
                AttachmentCopyResult(AttachmentCopyResultStatus.SURREPTITIOUS_FILE, uri)
            }
            enoughSpaceAvailable(fileSizeBytes) -> {
                AttachmentCopyResult(
                    AttachmentCopyResultStatus.SUCCESS,
                    uri,
                    createAttachmentRepresentationFromFile(uri, copyToAttachmentDir(file))
                )
            }
            else -> {
                AttachmentCopyResult(AttachmentCopyResultStatus.NOT_ENOUGH_SPACE, uri)
            }
        }
    }

    private fun copyFromContentResolverUri(uri: Uri): AttachmentCopyResult {
        // A null cursor, for example from a provider that cannot be queried, yields
        // FILE_NOT_FOUND.
        return contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
            ?.use { cursor ->
                val filename: String
                val fileSizeBytes: Long
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    // A missing column or a null name gives an empty name, and an unknown size
                    // gives 0. With size 0, the space check only needs some free space to pass.
                    filename = if (nameIndex != -1) cursor.getString(nameIndex) ?: "" else ""
                    fileSizeBytes = if (sizeIndex != -1) cursor.getLong(sizeIndex) else 0L
                } else {
                    filename = ""
                    fileSizeBytes = 0L
                }
                val resolvedName = if (filename.isBlank()) uri.lastPathSegment ?: "unknown" else filename

                if (!enoughSpaceAvailable(fileSizeBytes)) {
                    AttachmentCopyResult(AttachmentCopyResultStatus.NOT_ENOUGH_SPACE, uri)
                } else {
                    // openInputStream returning null makes the copy null, which is reported as
                    // FILE_NOT_FOUND.
                    copyToAttachmentDir(uri, resolvedName)
                        ?.let {
                            AttachmentCopyResult(
                                status = AttachmentCopyResultStatus.SUCCESS,
                                uri = uri,
                                composeAttachmentRepresentation = createAttachmentRepresentationFromFile(uri, it)
                            )
                        } ?: AttachmentCopyResult(AttachmentCopyResultStatus.FILE_NOT_FOUND, uri)
                }
            } ?: AttachmentCopyResult(AttachmentCopyResultStatus.FILE_NOT_FOUND, uri)
    }

    private fun createAttachmentRepresentationFromFile(
        originalUri: Uri,
        file: File
    ): ComposeAttachmentRepresentation {
        // The size is measured on the copied file, so it reflects what was actually written.
        val existingDecodedAttachmentFileSize = file.length()
        val mimetype = attachmentHelper.getMimeTypeFromFileName(file.name)
        val localUri = Uri.fromFile(file)
        // Only MIME types starting with "image/" get a thumbnail. All others get Uri.EMPTY.
        val attachmentThumbnailUri = if (mimetype.startsWith(MIME_IMAGE_START)) {
            thumbnailGenerator.generateImageThumbnail(localUri)
        } else {
            Uri.EMPTY
        }

        return ComposeAttachmentRepresentation(
            name = file.name,
            contentType = mimetype,
            size = existingDecodedAttachmentFileSize,
            encodedSize = attachmentHelper.calculateBase64Size(
                existingDecodedAttachmentFileSize
            ),
            uri = originalUri,
            localUri = localUri,
            thumbnailUri = attachmentThumbnailUri,
            uuid = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.LOCAL_FILESYSTEM,
            status = AttachmentStatus.DOWNLOADED
        )
    }

    /**
     * Nothing is copied here. The file is taken from the URI's path, or from the whole URI string
     * when it has no path.
     */
    fun createAttachmentRepresentationFromInternalUri(uri: Uri): ComposeAttachmentRepresentation =
        createAttachmentRepresentationFromFile(uri, uri.path?.let(::File) ?: File(uri.toString()))

    /**
     * The copy keeps the source file's own name inside a new unique subdirectory.
     */
    private fun copyToAttachmentDir(sourceFile: File) = createTargetFile(attachmentsDir, sourceFile.name).also {
        FileUtils.copyFile(sourceFile, it)
    }

    internal fun copyToAttachmentDir(name: String, inputStream: InputStream) =
        createTargetFile(attachmentsDir, name).also {
            FileUtils.copyInputStreamToFile(inputStream, it)
        }

    private fun copyToAttachmentDir(uri: Uri, fileName: String): File? {
        val inputStream = contentResolver.openInputStream(uri) ?: return null
        val targetFile = createTargetFile(attachmentsDir, fileName)
        inputStream.use { input -> FileUtils.copyInputStreamToFile(input, targetFile) }
        return targetFile
    }

    private fun createTargetFile(parentDir: File, fileName: String): File {
        // Each file gets its own subdirectory, named from a timestamp and a random suffix.
        val uniqueDir = File(parentDir, "${System.currentTimeMillis()}-${UUID.randomUUID()}")
        uniqueDir.mkdirs()
        // Only the last path segment is used so the name cannot leave the subdirectory.
        return File(uniqueDir, File(fileName).name)
    }

    /**
     * Example: a 100 MB file passes only when more than 110 MB is free.
     */
    private fun enoughSpaceAvailable(fileSizeBytes: Long) = fileSizeBytes * SIZE_THRESHOLD < freeSpaceInBytes

    private val freeSpaceInBytes: Long
        get() = if (attachmentsDir.exists()) {
            val statFs = StatFs(attachmentsDir.path)
            // Free space is the count of blocks available to the app times the block size.
            statFs.availableBlocksLong * statFs.blockSizeLong
        } else {
            // When the directory is missing, free space is 0, so every space check fails.
            0L
        }

    companion object {
        private const val SIZE_THRESHOLD = 1.1F
        private const val ATTACHMENT_STORAGE_DIR = "attachments"
        const val MIME_IMAGE_START = "image/"
    }
}
