/*
 * Pairs each failure kind with the plural string resource that describes it in the error
 * notification, and derives the kind from the server's status text.
 */
package com.meltarix.portal.android.mail.outboxsync.notification

import android.content.Context
import com.meltarix.portal.android.mail.outboxsync.R

/**
 * Why a mail was not sent, as the error notification tells it.
 */
internal enum class MailSentErrorType(private val descriptionRes: Int) {
    GENERAL(R.plurals.message_sent_failed_general),
    NO_CONNECTION(R.plurals.message_sent_failed_no_connection),
    SERVER_TEMPORARY(R.plurals.message_sent_failed_server_temporary),
    BODY_NOT_FOUND(R.plurals.message_sent_failed_body_not_found),
    ATTACHMENT_NOT_FOUND(R.plurals.message_sent_failed_attachment_not_found),
    TOO_LARGE(R.plurals.message_sent_failed_too_large),
    RECIPIENT_REJECTED(R.plurals.message_sent_failed_recipient_rejected);

    /**
     * The count is passed twice: once to choose the locale's plural form and once as the format
     * argument, so 3 failed mails get the form for 3 with 3 filled in.
     */
    fun getErrorDescription(context: Context, failedMailsCount: Int): String =
        context.resources.getQuantityString(descriptionRes, failedMailsCount, failedMailsCount)

    companion object {
        /**
         * Maps the server's enhanced status text; unknown or missing texts are GENERAL.
         */
        fun fromEnhancedStatus(enhancedStatus: String?): MailSentErrorType {
            // Matching ignores case: "too_large" becomes "TOO_LARGE" and maps to TOO_LARGE.
            // NO_CONNECTION and SERVER_TEMPORARY are never returned here.
            val status = enhancedStatus?.uppercase() ?: return GENERAL
            return when {
                // Order matters: a text containing both SIZE and RECIPIENT gives TOO_LARGE because
                // the size check runs first, while the two NOT_FOUND texts must match exactly.
                status.contains("SIZE") || status.contains("TOO_LARGE") -> TOO_LARGE
                status.contains("RECIPIENT") -> RECIPIENT_REJECTED
                status == "BODY_NOT_FOUND" -> BODY_NOT_FOUND
                status == "ATTACHMENT_NOT_FOUND" -> ATTACHMENT_NOT_FOUND
                else -> GENERAL
            }
        }
    }
}
