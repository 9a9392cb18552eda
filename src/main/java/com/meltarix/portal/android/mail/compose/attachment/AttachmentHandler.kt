/*
 * Coordinates the compose screen's attachments. It copies local content into the attachment
 * directory through LocalAttachmentHandler and builds cloud-drive and placeholder entries
 * directly. It also loads or downloads the attachments of a stored mail, reading rows through the
 * attachment DAO and fetching them through ComposeModulePlugin. Entities downloaded or loaded here
 * pass through AttachmentEntityConverter. The database reads sit in fromCallable, so they run only
 * when the returned stream is subscribed.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.net.Uri

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.AttachmentDownloadResult
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

import dagger.Reusable

import io.reactivex.Observable
import io.reactivex.Single

import java.io.InputStream
import java.util.Random
import java.util.UUID

/**
 * Handles all jobs related to attachment
 */
@Reusable
class AttachmentHandler(
    private val mailDatabase: MailDatabase,
    private val localAttachmentHandler: LocalAttachmentHandler,
    private val attachmentHelper: AttachmentHelper,
    private val converter: AttachmentEntityConverter,
    private val thumbnailGenerator: ThumbnailGenerator,
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin
) {

    companion object {
        const val SMARTDRIVE_URI_ATTACHMENT = "smartdrive://"
        const val FILE = "file"
        const val CONTENT = "content"
    }

    fun getAttachmentFromInputStream(
        name: String,
        inputStream: InputStream
    ): ComposeAttachmentRepresentation {
        // use closes the stream after the copy, even when copying throws.
        inputStream.use {
            val attachment = localAttachmentHandler.copyToAttachmentDir(name, it)
            return localAttachmentHandler.createAttachmentRepresentationFromInternalUri(
                Uri.fromFile(
                    attachment
                )
            )
        }
    }

    fun copyAttachments(uris: List<Uri?>): Observable<AttachmentCopyResult> {
        // Null URIs are dropped here, so only non-null ones reach the copy.
        return localAttachmentHandler.copyUrisToAttachmentDir(uris.filterNotNull())
    }

    fun removeLocalAttachment(attachment: ComposeAttachmentRepresentation): Boolean {
        return localAttachmentHandler.removeLocalAttachment(attachment)
    }

    fun createSmartDriveAttachment(
        fileName: String,
        resourceKey: String,
        fileSize: Long,
        thumbnailUrl: String
    ): ComposeAttachmentRepresentation {
        // No local copy is made. Both URIs point at the drive resource, id stays null, and status
        // is DOWNLOADED from the start.
        val contentType = attachmentHelper.getMimeTypeFromFileName(fileName)
        val encodedSize = attachmentHelper.calculateBase64Size(fileSize)
        val uri = Uri.parse(SMARTDRIVE_URI_ATTACHMENT + resourceKey)
        val localUri = Uri.parse(SMARTDRIVE_URI_ATTACHMENT + resourceKey)
        val thumbnailUri = thumbnailGenerator.completeCloudThumbnailUrl(thumbnailUrl)

        return ComposeAttachmentRepresentation(
            name = fileName,
            contentType = contentType,
            id = null,
            size = fileSize,
            encodedSize = encodedSize,
            uri = uri,
            localUri = localUri,
            thumbnailUri = thumbnailUri,
            uuid = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.SMART_DRIVE,
            status = AttachmentStatus.DOWNLOADED
        )
    }

    fun downloadAttachment(
        composeAttachmentRepresentation: ComposeAttachmentRepresentation
    ): Single<AttachmentDownloadResult?> {
        // Without an id, the elvis branch returns a failed result and the plugin is never called.
        // With an id, the returned entity is converted and keeps the caller's attachment source.
        composeAttachmentRepresentation.id?.let {
            return composeModulePlugin.downloadAttachment(it.toLong())
                .map { entity ->
                    val converted =
                        converter.convertFromAttachmentEntity(entity, composeAttachmentRepresentation.attachmentSource)
                    AttachmentDownloadResult(
                        success = true,
                        composeAttachmentRepresentation = converted
                    )
                }
        } ?: return Single.fromCallable { AttachmentDownloadResult(success = false) }
    }

    fun downloadMissingAttachments(mailId: Long): Single<MutableList<ComposeAttachmentRepresentation>> {
        // Only entities chosen by attachmentsForDownload are fetched. flatMap does not keep source
        // order, so the list may differ from database order. One failed download fails the whole
        // Single.
        return (Observable.fromCallable { mailDatabase.attachmentDao().getAttachments(mailId) }
            .flatMapIterable { attachmentsForDownload(it) }
            .flatMap { composeModulePlugin.downloadAttachment(it.id).toObservable() }
            .map { entity ->
                converter.convertFromAttachmentEntity(
                    entity,
                    AttachmentSource.FORWARDED
                )
            }.toList())
    }

    fun downloadMissingAttachmentThumbnails(
        composeAttachments: MutableList<ComposeAttachmentRepresentation>
    ): Observable<AttachmentDownloadResult?> {
        // Only attachments selected by isThumbnailMissing are fetched, and each of them needs a
        // non-null id or !! throws. An empty URI becomes a failed result with no representation.
        // Any other URI becomes a copy of the attachment with the new thumbnail and the same uuid.
        return Observable.fromIterable(composeAttachments)
            .filter { isThumbnailMissing(it) }
            .flatMap { composeAttachment ->
                composeModulePlugin.downloadAttachmentThumbnailUri(composeAttachment.id!!)
                    .map { uri -> Pair(composeAttachment, uri) }
            }
            .map { pair ->
                if (pair.second != Uri.EMPTY) {
                    AttachmentDownloadResult(
                        success = true,
                        composeAttachmentRepresentation = pair.first.copy(
                            thumbnailUri = pair.second
                        )
                    )
                } else {
                    AttachmentDownloadResult(success = false)
                }
            }
    }

    fun loadAttachments(mailId: Long): Single<MutableList<ComposeAttachmentRepresentation>> {
        // This follows the same pipeline as downloadMissingAttachments without the download step.
        // Entities picked by attachmentsForLoad are converted as stored and tagged FORWARDED.
        return Observable
            .fromCallable { mailDatabase.attachmentDao().getAttachments(mailId) }
            .flatMapIterable { attachmentsForLoad(it) }
            .map { converter.convertFromAttachmentEntity(it, AttachmentSource.FORWARDED) }
            .toList()
    }

    fun createCopyingAttachment(uri: Uri): ComposeAttachmentRepresentation {
        // Builds a placeholder for a URI still being copied. It keeps that uri, has IN_PROGRESS
        // status and a fresh uuid, and sets encodedSize to -1.
        return ComposeAttachmentRepresentation(
            name = "placeholder_attachment",
            contentType = null,
            id = null,
            size = -Random().nextLong(),
            encodedSize = -1L,
            uri = uri,
            localUri = Uri.parse(""),
            thumbnailUri = Uri.parse(""),
            uuid = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.LOCAL_FILESYSTEM,
            status = AttachmentStatus.IN_PROGRESS
        )
    }
}
