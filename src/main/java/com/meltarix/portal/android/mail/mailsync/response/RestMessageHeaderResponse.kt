package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One mail header as the mail service returns it. Only what callers read is mapped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RestMessageHeaderResponse(
    val isTrustedSender: Boolean = false
)
