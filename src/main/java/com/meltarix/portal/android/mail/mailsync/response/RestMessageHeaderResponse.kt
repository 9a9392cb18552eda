package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.MailUriHelper

/**
 * One mail header as the mail service returns it: the mail's address ("../Mail/<id>"), the path of
 * the folder that holds it (a search's hits come from several folders), its envelope, its flags
 * and where its body is. Dates are epoch milliseconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RestMessageHeaderResponse(
    val isTrustedSender: Boolean = false,
    val folderPath: String? = null,
    @JsonProperty("mailURI") val mailUri: String? = null,
    @JsonProperty("subject") val subject: String? = null,
    @JsonProperty("from") val from: String? = null,
    @JsonProperty("replyTo") val replyTo: String? = null,
    @JsonProperty("to") val to: String? = null,
    @JsonProperty("cc") val cc: String? = null,
    @JsonProperty("date") val date: Long? = null,
    @JsonProperty("receivedDate") val receivedDate: Long? = null,
    @JsonProperty("priority") val priority: Int? = null,
    @JsonProperty("seen") val seen: Boolean = false,
    @JsonProperty("starred") val starred: Boolean = false,
    @JsonProperty("answered") val answered: Boolean = false,
    @JsonProperty("forwarded") val forwarded: Boolean = false,
    @JsonProperty("dispositionNotificationExpected") val dispositionNotificationExpected: Boolean = false,
    @JsonProperty("hasAttachments") val hasAttachments: Boolean = false,
    @JsonProperty("preview") val preview: String? = null,
    @JsonProperty("bodyURI") val bodyUri: String? = null,
    @JsonProperty("pgpType") val pgpType: String? = null,
    @JsonProperty("mailType") val mailType: String? = null,
    @JsonProperty("unsubscribeURI") val unsubscribeUri: String? = null,
    @JsonProperty("oneClickUnsubscribe") val oneClickUnsubscribe: Boolean = false,
    /** Whether the mail has a part to display at all, and an HTML one (else its text part is shown). */
    @JsonProperty("hasDisplayParts") val hasDisplayParts: Boolean = false,
    @JsonProperty("hasHtmlDisplayPart") val hasHtmlDisplayPart: Boolean = false,
    @JsonProperty("attachments") val attachments: List<RestAttachmentResponse> = emptyList(),
) {
    /**
     * The mail's stored id: the service's id (the last segment of its address) in the form the app
     * looks mails up by, "../../Mail/<id>" (MailUriHelper).
     */
    val remoteUid: String?
        get() = mailUri?.substringAfterLast('/')?.takeIf { it.isNotEmpty() }?.let(MailUriHelper::addBackPathsToMailId)
}
