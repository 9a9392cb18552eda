package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A list of mail headers as the mail service returns it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class RestMessagesHeadersListResponse(
    @JsonProperty("mail") val mails: List<RestMessageHeaderResponse> = emptyList()
)
