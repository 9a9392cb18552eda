package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One attachment entry of a mail header as the mail service lists it: its address
 * ("../../Mail/<mail>/Attachment/<id>"), file name, type, size in bytes and whether the part is
 * shown inside the body ("inline") or listed ("attachment").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RestAttachmentResponse(
    @JsonProperty("attachmentURI") val attachmentUri: String? = null,
    @JsonProperty("filename") val filename: String? = null,
    @JsonProperty("contentType") val contentType: String? = null,
    @JsonProperty("size") val size: Long = 0,
    @JsonProperty("contentDisposition") val contentDisposition: String? = null,
)
