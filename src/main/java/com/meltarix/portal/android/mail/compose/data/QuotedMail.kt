package com.meltarix.portal.android.mail.compose.data

import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent

/**
 * The mail being answered or forwarded: its local id, its id on the server (without the
 * "../../Mail/" prefix) and its body prepared for quoting.
 */
data class QuotedMail(
    val mailId: Long,
    val trinityMailId: String,
    val content: InsertableHtmlContent?,
    val action: QuotedMailAction
)
