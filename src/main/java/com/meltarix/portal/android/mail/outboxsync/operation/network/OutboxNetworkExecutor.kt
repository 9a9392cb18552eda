package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.helper.AddressParser
import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentServerSideEventException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.ResponseStatus
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * Submits one queued mail and turns the answer into the outbox's failure kinds: lost files and
 * refusals are permanent, network trouble and a busy server (429, 5xx) are not.
 */
class OutboxNetworkExecutor internal constructor(
    private val outboxSyncModuleAdapter: OutboxSyncModuleAdapter,
    private val addressParser: AddressParser
) {

    fun submitMail(outboxMail: OutboxMail, attachments: List<OutboxAttachment>) {
        val requestBody = MailSubmissionRequestBody(toSubmissionMail(outboxMail), attachments.map(::toSubmissionAttachment))
        val response = try {
            outboxSyncModuleAdapter.getMailSubmissionCommunicator(outboxMail.accountId)
                .submitMail(outboxMail.uuid, requestBody)
        } catch (e: MailSubmissionBodyNotFoundException) {
            throw PermanentFailureException("BODY_NOT_FOUND", e, MailSentErrorType.BODY_NOT_FOUND)
        } catch (e: MailSubmissionAttachmentNotFoundException) {
            throw PermanentFailureException("ATTACHMENT_NOT_FOUND", e, MailSentErrorType.ATTACHMENT_NOT_FOUND)
        } catch (e: IOException) {
            throw NonPermanentFailureException(e)
        }
        if (!response.isSuccessful) {
            throwFailure(response)
        }
        response.body()?.close()
    }

    private fun throwFailure(response: Response<ResponseBody>): Nothing {
        val status = readResponseStatus(response)
        val code = response.code()
        if (code == HTTP_TOO_MANY_REQUESTS || code >= HTTP_SERVER_ERROR) {
            if (status != null) {
                throw NonPermanentServerSideEventException(status)
            }
            throw NonPermanentFailureException(IOException("Mail submission answered $code"))
        }
        throw PermanentFailureException(status?.status ?: "HTTP_$code")
    }

    private fun readResponseStatus(response: Response<ResponseBody>): ResponseStatus? =
        try {
            response.errorBody()?.string()
                ?.takeIf { it.isNotBlank() }
                ?.let { ObjectMapper().readValue(it, ResponseStatus::class.java) }
                ?.takeIf { it.status.isNotEmpty() }
        } catch (e: IOException) {
            Timber.w(e, "Unreadable mail submission error answer")
            null
        }

    private fun toSubmissionMail(outboxMail: OutboxMail): MailSubmissionMail {
        val fromAddresses = addressParser.parseUnencoded(outboxMail.from)
        return MailSubmissionMail(
            from = addressParser.parseToString(fromAddresses.firstOrNull()) ?: outboxMail.from,
            fromAddressArray = fromAddresses.mapNotNull { it.address }.toTypedArray(),
            toAddressArray = toAddressArray(outboxMail.to),
            ccAddressArray = toAddressArray(outboxMail.cc),
            bccAddressArray = toAddressArray(outboxMail.bcc),
            subject = outboxMail.subject,
            creationDate = outboxMail.creationDate.time,
            priorityInt = outboxMail.priority.priorityInt,
            dispositionNotificationRequested = outboxMail.dispositionNotificationRequested,
            pgpType = outboxMail.pgpType,
            isHtml = outboxMail.isHtml,
            bodyUriString = outboxMail.bodyUri
        )
    }

    private fun toAddressArray(addresses: String?): Array<String> =
        addressParser.parseUnencoded(addresses).mapNotNull { addressParser.parseToString(it) }.toTypedArray()

    private fun toSubmissionAttachment(attachment: OutboxAttachment) = MailSubmissionAttachment(
        contentType = attachment.contentType,
        filename = attachment.name,
        attachmentSourceType = attachment.attachmentSourceType,
        attachmentRef = attachment.attachmentUri
    )

    private companion object {
        const val HTTP_TOO_MANY_REQUESTS = 429
        const val HTTP_SERVER_ERROR = 500
    }
}
