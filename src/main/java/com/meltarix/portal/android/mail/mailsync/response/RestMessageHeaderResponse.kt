package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One mail header as the mail service returns it. Only what callers read is mapped: whether the
 * sender is trusted and the path of the folder that holds the mail (a search's hits come from
 * several folders).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RestMessageHeaderResponse(
    val isTrustedSender: Boolean = false,
    val folderPath: String? = null
)
