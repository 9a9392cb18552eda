package com.meltarix.portal.android.mail.outboxsync.operation.exception

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The status part of an error answer of the mail service: an HTTP-like code and the enhanced
 * status text, e.g. "DUPLICATE_MESSAGE_SEND_UUID".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ResponseStatus(
    val code: Int = 0,
    val status: String = ""
)
