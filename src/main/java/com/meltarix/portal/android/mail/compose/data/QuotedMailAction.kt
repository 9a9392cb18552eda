package com.meltarix.portal.android.mail.compose.data

/**
 * Why a mail is quoted; the server marks the original as answered or forwarded once sent.
 */
enum class QuotedMailAction {
    ANSWERED,
    FORWARDED
}
