package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A list of mail headers as the mail service returns it. No caller reads a field of it yet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class RestMessagesHeadersListResponse
