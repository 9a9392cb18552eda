/*
 * Turns a composed mail into an outbox representation. The regular path decides whether the body
 * is HTML, renders it to match, saves it through bodyPersister under the account id, and hands the
 * returned URI to the converter. The PGP path skips rendering and saving, reuses a body URI the
 * caller already holds, and marks the mail as not HTML.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.helper.HtmlMailBuilder
import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern
import com.meltarix.portal.android.mail.compose.util.containsRichTextHtml
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import java.net.URI
import org.jsoup.Jsoup

internal class RestMailEntityCreator(
    private val bodyPersister: MailBodyPersister,
    private val webUrlPattern: WebUrlPattern,
    private val outboxRepresentationConverter: OutboxRepresentationConverter
) {

    fun createOutboxRepresentation(
        composeMailRepresentation: ComposeMailRepresentation,
        quotedMail: QuotedMail? = null
    ): OutboxMailRepresentation {
        val composeMailBody = composeMailRepresentation.composeMailBody
        // Encrypted mail is never HTML. Otherwise the body is treated as HTML when a quote is
        // attached, because the quote itself is HTML, or when the body contains rich-text markup.
        val isHtml = !composeMailRepresentation.isEncrypted &&
            (quotedMail != null || containsRichTextHtml(composeMailBody, webUrlPattern))
        val body = createMailBody(isHtml, composeMailBody)
        val bodyUri = bodyPersister.saveBody(composeMailRepresentation.composeMailData.accountId, body)
        return outboxRepresentationConverter.convertToOutboxRepresentation(
            composeMailRepresentation,
            bodyUri,
            isHtml,
            quotedMail
        )
    }

    internal fun createMailBody(isHtmlContent: Boolean, body: String): String {
        return if (isHtmlContent) {
            // HTML bodies are encoded and linkified by the builder.
            HtmlMailBuilder(webUrlPattern).setText(body).shouldEncodeAndLinkify(true).build()
        } else {
            // Plain bodies are parsed by Jsoup and reduced to their whole text, which drops any
            // tags while keeping whitespace.
            Jsoup.parse(body).wholeText()
        }
    }

    fun createPgpOutboxRepresentation(
        composeMailRepresentation: ComposeMailRepresentation,
        bodyUri: URI,
        quotedMail: QuotedMail?
    ): OutboxMailRepresentation {
        // No body is written here and isHtml is fixed to false; the converter receives the
        // caller's URI as it is.
        return outboxRepresentationConverter.convertToOutboxRepresentation(
            composeMailRepresentation,
            bodyUri,
            false,
            quotedMail
        )
    }
}
