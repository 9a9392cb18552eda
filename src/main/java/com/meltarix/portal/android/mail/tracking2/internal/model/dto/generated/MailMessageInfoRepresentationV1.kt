package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One mail shown.
 */
data class MailMessageInfoRepresentationV1(
    @get:JsonProperty("mailId")
    val mailId: String? = null,
    @get:JsonProperty("isUnread")
    val isUnread: Boolean? = null,
    @get:JsonProperty("isFavourite")
    val isFavourite: Boolean? = null,
    @get:JsonProperty("hasAttachments")
    val hasAttachments: Boolean? = null,
    @get:JsonProperty("isSponsored")
    val isSponsored: Boolean? = null,
    @get:JsonProperty("messageTdCheckerId")
    val messageTdCheckerId: String? = null,
    @get:JsonProperty("messageTdSenderId")
    val messageTdSenderId: String? = null
)
