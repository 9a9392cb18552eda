/*
 * Checks that MailSubmissionRequestBody streams a mail and its attachments as JSON that Jackson
 * can parse back, by writing the body into an okio Buffer and reading the result as a tree. Each
 * test builds a MailSubmissionMail through the mail helper, changing only the body URI, the HTML
 * flag, the receipt flag and the pgp type. It then inspects single fields of the parsed tree.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.util.Base64

class MailSubmissionRequestBodyTest {

    /**
     * TemporaryFolder creates a fresh directory for each test and deletes it afterwards, so body
     * and attachment files never carry over between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The defaults give a plain-text mail with no receipt request and a pgp type that the first
     * test expects to leave out of the JSON entirely.
     */
    private fun mail(bodyUri: String?, isHtml: Boolean = false, receipt: Boolean = false, pgpType: String? = "") =
        MailSubmissionMail(
            from = "Me <me@example.org>",
            fromAddressArray = arrayOf("me@example.org"),
            toAddressArray = arrayOf("\"Doe, Jo\" <jo@example.org>"),
            ccAddressArray = emptyArray(),
            bccAddressArray = emptyArray(),
            subject = "Say \"hi\"",
            creationDate = 1700000000000L,
            priorityInt = 3,
            dispositionNotificationRequested = receipt,
            pgpType = pgpType,
            isHtml = isHtml,
            bodyUriString = bodyUri
        )

    /**
     * writeTo fills the buffer, readUtf8 drains it as text, and a fresh ObjectMapper parses it.
     * Any broken escaping makes readTree throw and fails the test.
     */
    private fun write(body: MailSubmissionRequestBody) =
        ObjectMapper().readTree(Buffer().also { body.writeTo(it) }.readUtf8())

    @Test
    fun bodyTextWithQuotesBackslashesAndLineBreaksStaysValidJson() {
        // Mixes a quote, a backslash, a newline, a tab, non-ASCII letters and the control
        // character U+0001, which JSON must escape. The round trip has to return the exact text.
        val text = "Line \"one\"\\\n\tzwei: \u00e4\u20ac\u0001"
        val bodyFile = folder.newFile("body.txt").apply { writeText(text) }
        val json = write(MailSubmissionRequestBody(mail(bodyFile.toURI().toString()), emptyList()))

        assertEquals(text, json["plaintextBody"].asText())
        assertEquals("Say \"hi\"", json["mailHeader"]["subject"].asText())
        assertEquals("\"Doe, Jo\" <jo@example.org>", json["mailHeader"]["to"][0].asText())
        // The priority integer 3 is read back with asText, which gives "3" whether the field was
        // written as a number or as a string.
        assertEquals("3", json["mailHeader"]["priority"].asText())
        // The receipt flag defaults to false, so no disposition notification header is written.
        assertFalse(json["mailHeader"].has("dispositionNotificationTo"))
        assertFalse(json.has("pgpType"))
        assertEquals(0, json["attachments"].size())
    }

    @Test
    fun htmlBodyWithoutFileUriIsEmptyAndReceiptAndPgpAreWritten() {
        // A content URI is not a file URI, so the body is not read and the HTML body is expected
        // to come out empty.
        val json = write(
            MailSubmissionRequestBody(mail("content://x/1", isHtml = true, receipt = true, pgpType = "pgp/mime"), emptyList())
        )

        assertEquals("", json["htmlBody"].asText())
        // With a receipt requested, the notification header is an array holding the sender's
        // address.
        assertEquals("me@example.org", json["mailHeader"]["dispositionNotificationTo"][0].asText())
        // The pgp type is wrapped in an object under value rather than written as a bare string.
        assertEquals("pgp/mime", json["pgpType"]["value"].asText())
    }

    @Test
    fun attachmentsBySourceType() {
        val file = folder.newFile("a.bin").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // One attachment per case: a readable file URI, a content URI that is still marked
        // LOCAL_FILESYSTEM, a SMART_DRIVE URI and a FORWARDED reference path.
        val attachments = listOf(
            MailSubmissionAttachment("application/octet-stream", "a.bin", OutboxAttachmentSourceType.LOCAL_FILESYSTEM, file.toURI().toString()),
            MailSubmissionAttachment("image/png", "b.png", OutboxAttachmentSourceType.LOCAL_FILESYSTEM, "content://media/1"),
            MailSubmissionAttachment("text/plain", "c.txt", OutboxAttachmentSourceType.SMART_DRIVE, "smartdrive://c"),
            MailSubmissionAttachment("text/plain", "d.txt", OutboxAttachmentSourceType.FORWARDED, "../../Mail/1/Attachment/2")
        )
        // A null body URI is accepted; only the attachments array is checked here.
        val json = write(MailSubmissionRequestBody(mail(null), attachments))["attachments"]

        // Only the file-URI attachment is inlined: its bytes 1, 2, 3, 4 become the Base64 text
        // AQIDBA==.
        assertEquals(Base64.getEncoder().encodeToString(byteArrayOf(1, 2, 3, 4)), json[0]["base64data"].asText())
        // The content URI gets no inline data, even though it is marked as a local file.
        assertFalse(json[1].has("base64data"))
        // SMART_DRIVE sources pass their URI through as attachmentURI, and FORWARDED ones pass
        // their path unchanged as attachmentRef.
        assertEquals("smartdrive://c", json[2]["attachmentURI"].asText())
        assertEquals("../../Mail/1/Attachment/2", json[3]["attachmentRef"].asText())
    }
}
