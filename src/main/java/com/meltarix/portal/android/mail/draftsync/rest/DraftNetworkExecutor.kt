/*
 * Builds one JSON message from a revision and its attachments and sends it with the account's
 * draft communicator, or deletes a stored draft by remote uid. toJson assembles the body:
 * addresses fills each recipient array, and fileOrNull decides which uris are read from disk.
 * uploadDraft then maps the status code to an UploadResult. Both calls close the response body
 * unread before they check the status. The upload id kept in DraftSyncPreference for a revision
 * stays there until an upload succeeds.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import android.text.util.Rfc822Tokenizer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Base64
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads a draft revision to the account's drafts folder and removes stored copies. Network
 * trouble and a busy server (429, 5xx) throw [IOException] so the operation is retried; a refusal
 * comes back as the state the revision gets.
 */
class DraftNetworkExecutor(
    private val draftSyncModuleAdapter: DraftSyncModuleAdapter,
    private val draftSyncPreference: DraftSyncPreference
) {

    /** [remoteUid] is set when [state] is SYNCED. */
    data class UploadResult(val state: DraftSyncState, val remoteUid: String? = null)

    @Throws(IOException::class)
    fun uploadDraft(accountId: Long, revision: Revision, attachments: List<DraftAttachment>): UploadResult {
        /**
         * The whole message, including any attachment inlined as Base64, is serialized into one
         * byte array in memory before it is sent.
         */
        val body = mapper.writeValueAsBytes(toJson(revision, attachments)).toRequestBody(MEDIA_TYPE)
        val response = draftSyncModuleAdapter.getDraftCommunicator(accountId)
            .insertDraft(draftSyncPreference.getUploadUuid(revision.id), body)
        response.body()?.close()
        val code = response.code()
        /**
         * Order matters only for 507, which is tested before the 5xx branch. A 507 therefore
         * becomes MAILBOX_QUOTA_EXCEEDED instead of a retry, while 500 or 503 throw.
         */
        return when {
            response.isSuccessful -> {
                draftSyncPreference.removeUploadUuid(revision.id)
                // remoteUid is the raw Location header value, and it is null when the server sends
                // no such header.
                UploadResult(DraftSyncState.SYNCED, response.headers()["Location"])
            }
            code == HTTP_INSUFFICIENT_STORAGE -> UploadResult(DraftSyncState.MAILBOX_QUOTA_EXCEEDED)
            code == HTTP_TOO_MANY_REQUESTS || code >= HTTP_SERVER_ERROR -> throw IOException("Draft upload answered $code")
            code == HTTP_TOO_LARGE -> UploadResult(DraftSyncState.DRAFT_TOO_BIG)
            else -> UploadResult(DraftSyncState.ERROR)
        }
    }

    /** Removes a stored copy; one that is already gone (404) counts as removed. */
    @Throws(IOException::class)
    fun deleteDraft(accountId: Long, remoteUid: String): Boolean {
        val response = draftSyncModuleAdapter.getDraftCommunicator(accountId).deleteDraft(remoteUid)
        response.body()?.close()
        if (response.code() == HTTP_TOO_MANY_REQUESTS || response.code() >= HTTP_SERVER_ERROR) {
            throw IOException("Draft deletion answered ${response.code()}")
        }
        // Any 2xx or a 404 gives true; other 4xx answers, such as 403, give false without
        // throwing.
        return response.isSuccessful || response.code() == HTTP_NOT_FOUND
    }

    /**
     * The body has the form {mailHeader:{from,to,cc,bcc,subject,date,priority,...}, htmlBody,
     * attachments:[...]}. to, cc and bcc are always present, as empty arrays when the revision has
     * no recipients there.
     */
    private fun toJson(revision: Revision, attachments: List<DraftAttachment>): ObjectNode {
        val json = mapper.createObjectNode()
        val header = json.putObject("mailHeader")
        header.put("from", revision.senderMail)
        addresses(header, "to", revision.to)
        addresses(header, "cc", revision.cc)
        addresses(header, "bcc", revision.bcc)
        header.put("subject", revision.subject)
        header.put("date", revision.timeSaved.time)
        header.put("priority", revision.priority.priorityInt.toString())
        if (revision.dispositionNotificationRequested) {
            // The read-receipt address is the sender's own, written in the same array form as the
            // recipients.
            addresses(header, "dispositionNotificationTo", revision.senderMail)
        }
        // A body uri that is null or not a file: uri gives an empty htmlBody rather than leaving
        // the field out.
        json.put("htmlBody", fileOrNull(revision.bodyUri)?.readText().orEmpty())
        val array = json.putArray("attachments")
        attachments.forEach { attachment ->
            val item = array.addObject()
            item.put("contentType", attachment.contentType ?: DEFAULT_CONTENT_TYPE)
            item.put("filename", attachment.name)
            // Drive and forwarded attachments are sent by reference only. Other source types are
            // inlined as Base64 when their uri is a file: uri; otherwise the item carries just
            // contentType and filename.
            when (attachment.sourceType) {
                DraftAttachmentSourceType.SMART_DRIVE -> item.put("attachmentURI", attachment.attachmentUri)
                DraftAttachmentSourceType.FORWARDED -> item.put("attachmentRef", attachment.attachmentUri)
                else -> fileOrNull(attachment.attachmentUri)?.let {
                    item.put("base64data", Base64.getEncoder().encodeToString(it.readBytes()))
                }
            }
        }
        return json
    }

    private fun addresses(header: ObjectNode, field: String, addresses: String?) {
        val array = header.putArray(field)
        Rfc822Tokenizer.tokenize(addresses.orEmpty())
            .filter { !it.address.isNullOrBlank() }
            .forEach { array.add(if (it.name.isNullOrBlank()) it.address else it.toString()) }
    }

    /** Only "file:" uris are read. */
    private fun fileOrNull(uri: String?): File? =
        uri?.takeIf { it.startsWith("file:") }?.let { File(URI.create(it)) }

    private companion object {
        /**
         * One mapper is shared by every instance and thread; this class uses it only to create
         * nodes and write bytes.
         */
        val mapper = ObjectMapper()
        val MEDIA_TYPE = "application/vnd.ui.trinity.minimalmailmessage+json".toMediaType()
        const val DEFAULT_CONTENT_TYPE = "application/octet-stream"
        const val HTTP_NOT_FOUND = 404
        const val HTTP_TOO_LARGE = 413
        const val HTTP_TOO_MANY_REQUESTS = 429
        const val HTTP_SERVER_ERROR = 500
        const val HTTP_INSUFFICIENT_STORAGE = 507
    }
}
