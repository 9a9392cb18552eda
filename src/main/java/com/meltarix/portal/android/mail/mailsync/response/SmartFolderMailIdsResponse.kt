package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The ids of a smart folder's mails on the mail service, newest first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SmartFolderMailIdsResponse(
    @JsonProperty("mailIds") val mailIds: List<String> = emptyList()
)
