/*
 * Streams a mail submission as one JSON object into an OkHttp request body while OkHttp writes it.
 * writeTo writes, in this order, the header, an optional pgpType object, the body read from a
 * local file, and an attachments array, all through one Jackson generator on the sink's stream.
 * The body text is copied as raw bytes alongside the generator, so the generator has to be flushed
 * and the quotes around the body written by hand. A missing body file and a missing attachment
 * file raise different exceptions, and JSON generation errors become IOException.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerationException
import com.fasterxml.jackson.core.JsonGenerator
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.net.URI
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import org.apache.commons.io.IOUtils

internal class MailSubmissionRequestBody(
    private val outboxMail: MailSubmissionMail,
    private val attachmentRepresentations: List<MailSubmissionAttachment>
) : RequestBody() {

    override fun contentType(): MediaType? = "application/vnd.ui.trinity.minimalmailmessage+json".toMediaTypeOrNull()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val jsonGen = JsonFactory().createGenerator(sink.outputStream(), JsonEncoding.UTF8)

        try {
            jsonGen.writeStartObject()

            writeMessageHeader(jsonGen)
            writePgpType(jsonGen)

            // A missing file is mapped to an exception that names which part was missing, the body
            // here and an attachment below.
            try {
                writeMessageBody(jsonGen)
            } catch (e: FileNotFoundException) {
                throw MailSubmissionBodyNotFoundException(e)
            }

            try {
                writeMessageAttachments(jsonGen)
            } catch (e: FileNotFoundException) {
                throw MailSubmissionAttachmentNotFoundException(e)
            }

            jsonGen.writeEndObject()
            jsonGen.flush()
        } catch (e: JsonGenerationException) {
            throw IOException("JsonGenerationException during writing JSON stream", e)
        }
    }

    @Throws(IOException::class)
    private fun writeMessageHeader(jsonGen: JsonGenerator) {
        jsonGen.writeFieldName("mailHeader")
        jsonGen.writeStartObject()
        jsonGen.writeStringField("from", outboxMail.from)
        jsonGen.writeFieldName("to")
        writeAddressArray(jsonGen, outboxMail.toAddressArray)
        jsonGen.writeFieldName("cc")
        writeAddressArray(jsonGen, outboxMail.ccAddressArray)
        jsonGen.writeFieldName("bcc")
        writeAddressArray(jsonGen, outboxMail.bccAddressArray)
        jsonGen.writeStringField("subject", outboxMail.subject)
        // The date is written as a JSON number and the priority as a string, e.g. priorityInt 3
        // gives "3".
        jsonGen.writeNumberField("date", outboxMail.creationDate)
        jsonGen.writeStringField("priority", outboxMail.priorityInt.toString())

        // The read receipt goes back to the sender's own addresses. Without the flag the field is
        // left out.
        if (outboxMail.dispositionNotificationRequested) {
            jsonGen.writeFieldName("dispositionNotificationTo")
            writeAddressArray(jsonGen, outboxMail.fromAddressArray)
        }
        jsonGen.writeEndObject()
    }

    @Throws(IOException::class)
    private fun writePgpType(jsonGen: JsonGenerator) {
        val pgpType = outboxMail.pgpType
        // Only types containing pgp/inline or pgp/mime produce the field, written as {"value":
        // pgpType}. A null or any other type writes nothing.
        if (isPgpMail(pgpType)) {
            jsonGen.writeFieldName("pgpType")
            jsonGen.writeStartObject()
            jsonGen.writeStringField("value", pgpType)
            jsonGen.writeEndObject()
        }
    }

    @Throws(IOException::class)
    private fun writeMessageBody(jsonGen: JsonGenerator) {
        if (outboxMail.isHtml) {
            jsonGen.writeFieldName("htmlBody")
        } else {
            jsonGen.writeFieldName("plaintextBody")
        }

        // Only file: uris are read. Anything else, including null, gives an empty body, e.g. a
        // content: uri sends "" as the text.
        val uri = createFileURI(outboxMail.bodyUriString)

        // Bytes written through out skip the generator and go straight to its underlying stream.
        // The cast holds because the generator was created on an OutputStream.
        val out = JsonStringOutputStream(jsonGen.outputTarget as OutputStream)
        if (uri == null) {
            writeStringValueForBody(jsonGen, out, "")
        } else {
            FileInputStream(File(uri)).use { inputStream ->
                prepareJsonGenerator(jsonGen)
                // The file's bytes land between the two hand-written quotes. out is flushed before
                // the closing quote goes through the generator, so the bytes stay in order.
                IOUtils.copy(inputStream, out)
                out.flush()

                jsonGen.writeRaw("\"")
            }
        }
    }

    private fun isPgpMail(pgpType: String?): Boolean =
        pgpType?.contains("pgp/inline") == true || pgpType?.contains("pgp/mime") == true

    private fun createFileURI(uriString: String?): URI? =
        if (uriString == null || uriString.isEmpty() || !uriString.startsWith("file:")) {
            null
        } else {
            URI.create(uriString)
        }

    @Throws(IOException::class)
    private fun writeStringValueForBody(jsonGen: JsonGenerator, outStream: JsonStringOutputStream, body: String) {
        prepareJsonGenerator(jsonGen)
        val bodyBytes = body.toByteArray(charset("UTF-8"))
        outStream.write(bodyBytes)
        outStream.flush()
        jsonGen.writeRaw("\"")
    }

    @Throws(IOException::class)
    private fun prepareJsonGenerator(jsonGen: JsonGenerator) {
        // writeRawValue("") makes the generator write the colon after the pending field name and
        // count a value, so the next field name is accepted. The flush then pushes the colon and
        // the opening quote out before raw bytes reach the stream.
        jsonGen.writeRawValue("")
        jsonGen.writeRaw("\"")
        jsonGen.flush()
    }

    @Throws(IOException::class)
    private fun writeMessageAttachments(jsonGen: JsonGenerator) {
        jsonGen.writeArrayFieldStart("attachments")
        for (attachmentRepresentation in attachmentRepresentations) {
            writeMessageAttachment(jsonGen, attachmentRepresentation)
        }
        jsonGen.writeEndArray()
    }

    @Throws(IOException::class)
    private fun writeMessageAttachment(jsonGen: JsonGenerator, attachmentRepresentation: MailSubmissionAttachment) {
        jsonGen.writeStartObject()
        jsonGen.writeStringField("contentType", attachmentRepresentation.contentType)
        jsonGen.writeStringField("filename", attachmentRepresentation.filename)
        // Each source type sends its reference under its own key: SMART_DRIVE as attachmentURI,
        // FORWARDED as attachmentRef, and local files as inline base64data. Other types carry only
        // contentType and filename, and a null reference leaves the key out.
        when (attachmentRepresentation.attachmentSourceType) {
            OutboxAttachmentSourceType.SMART_DRIVE -> {
                val attachmentRef = attachmentRepresentation.attachmentRef
                if (attachmentRef != null) {
                    jsonGen.writeStringField("attachmentURI", attachmentRef)
                }
            }
            OutboxAttachmentSourceType.FORWARDED -> {
                val attachmentRef = attachmentRepresentation.attachmentRef
                if (attachmentRef != null) {
                    jsonGen.writeStringField("attachmentRef", attachmentRef)
                }
            }
            OutboxAttachmentSourceType.LOCAL_FILESYSTEM -> {
                // The file is base64-encoded while it is read; length -1 makes Jackson read the
                // stream to its end. Without a file uri the field is left out.
                val uri = createFileURI(attachmentRepresentation.attachmentRef)
                if (uri != null) {
                    jsonGen.writeFieldName("base64data")
                    FileInputStream(File(uri)).use { inputStream ->
                        jsonGen.writeBinary(inputStream, -1)
                    }
                }
            }
            else -> {}
        }

        jsonGen.writeEndObject()
    }

    @Throws(IOException::class)
    private fun writeAddressArray(jsonGen: JsonGenerator, addresses: Array<String>) {
        // An empty array is still written as [], so to, cc and bcc appear in every header.
        jsonGen.writeStartArray()
        for (address in addresses) {
            jsonGen.writeString(address)
        }
        jsonGen.writeEndArray()
    }
}
