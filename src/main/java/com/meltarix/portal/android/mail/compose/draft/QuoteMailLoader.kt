/*
 * Builds the quoted HTML used when replying to or forwarding a stored mail. loadQuotedMail first
 * gets the mail entity through loadMailEntity, which reads it from the database and turns to
 * mailBodyLoader when the body file is absent. quoteMail then reads the body from disk, unless a
 * body string is passed in, and wraps it in a header and a blockquote. getBodyFile is the single
 * place that maps bodyUri to a File, and both the existence check and the read use it.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.helper.DateTimeFormatter
import com.meltarix.portal.android.mail.compose.helper.HtmlMailBuilder
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.compose.helper.InsertionHelper
import com.meltarix.portal.android.mail.compose.helper.StringProvider
import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern
import io.reactivex.Single
import java.io.File
import java.io.FileInputStream
import java.net.URI
import org.apache.commons.io.IOUtils

class QuoteMailLoader(
    private val mailDatabase: MailDatabase,
    private val webUrlPattern: WebUrlPattern,
    private val stringProvider: StringProvider,
    private val dateTimeFormatter: DateTimeFormatter,
    private val mailBodyLoader: MailBodyLoader
) {

    fun loadQuotedMail(mailId: Long, quotedMailAction: QuotedMailAction): Single<QuotedMail> {
        return loadMailEntity(mailId).map { quoteMail(it, mailId, quotedMailAction) }
    }

    fun loadMailEntity(mailId: Long): Single<MailEntity> {
        // fromCallable defers the blocking DAO read until subscription, so the caller's scheduler
        // decides the thread it runs on.
        return Single.fromCallable { mailDatabase.mailDao().getMailBlocking(mailId) }
            .flatMap { mailEntity ->
                if (mailEntity.bodyUri != null && getBodyFile(mailEntity)?.exists() == true) {
                    Single.fromCallable { mailEntity }
                } else {
                    mailBodyLoader.loadMailBody(mailId)
                }
            }
    }

    fun quoteMail(
        mailEntity: MailEntity,
        mailId: Long,
        quotedMailAction: QuotedMailAction,
        messageBody: String? = null
    ): QuotedMail {
        // Passing messageBody skips the file read entirely.
        val body = messageBody ?: loadMessageBody(mailEntity)
        // Every occurrence of the literal prefix is removed; for example "../../Mail/123" becomes
        // "123".
        val remoteMailUidWithoutPrefix = mailEntity.remoteMailUid.replace("../../Mail/", "")
        return QuotedMail(
            mailId,
            remoteMailUidWithoutPrefix,
            quoteHtmlMail(mailEntity, body),
            quotedMailAction
        )
    }

    private fun quoteHtmlMail(mailEntity: MailEntity, messageBody: String): InsertableHtmlContent {
        // The header opens a div and a blockquote that the footer closes, so both are inserted at
        // the points found in the body.
        val htmlContent = InsertionHelper.findInsertionPoints(messageBody)
        // The reply header format has one trailing newline trimmed. It is then filled with the
        // date and time joined by ", " and the sender, and built without encoding or linkifying.
        val quotedHeader = StringBuilder(512)
            .append("<div class=\"mail_android_quote\" style=\"line-height: 1\"><br>")
            .append(
                HtmlMailBuilder(webUrlPattern).setText(
                    String.format(
                        stringProvider.getString(R.string.compose_reply_header_fmt).replace("\n$".toRegex(), ""),
                        "${dateTimeFormatter.formatToDate(mailEntity.internalDate)}, ${dateTimeFormatter.formatToTime(
                            mailEntity.internalDate
                        )}",
                        mailEntity.from
                    )
                )
                    .shouldEncodeAndLinkify(false)
                    .build()
            )
            .append("<blockquote class=\"gmail_quote\" style=\"margin: 0.8ex 0pt 0pt 0.8ex; border-left: 1px solid rgb(204, 204, 204); padding-left: 1ex;\">\n")
            .toString()

        htmlContent.insertIntoQuotedHeader(quotedHeader)
        htmlContent.insertIntoQuotedFooter("</blockquote></div>")
        return htmlContent
    }

    private fun getBodyFile(mailEntity: MailEntity): File? {
        return mailEntity.bodyUri?.let {
            File(
                URI.create(
                    it.replace("file:///", "file:/")
                )
            )
        }
    }

    private fun loadMessageBody(mailEntity: MailEntity): String {
        // The whole file is read as UTF-8 and the stream is closed by use; a missing file makes
        // FileInputStream throw.
        return FileInputStream(getBodyFile(mailEntity)).use { inputStream ->
            IOUtils.toString(inputStream, Charsets.UTF_8)
        }
    }
}
