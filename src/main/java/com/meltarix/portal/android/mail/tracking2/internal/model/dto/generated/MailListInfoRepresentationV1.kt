package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The mail list shown.
 */
data class MailListInfoRepresentationV1(
    @get:JsonProperty("listType")
    val listType: String? = null,
    @get:JsonProperty("folderType")
    val folderType: String? = null,
    @get:JsonProperty("mailboxType")
    val mailboxType: String? = null,
    @get:JsonProperty("mailItemCount")
    val mailItemCount: Int? = null,
    @get:JsonProperty("favouritesCount")
    val favouritesCount: Int? = null,
    @get:JsonProperty("unreadCount")
    val unreadCount: Int? = null,
    @get:JsonProperty("renderedCount")
    val renderedCount: Int? = null,
    @get:JsonProperty("inboxAdCount")
    val inboxAdCount: Int? = null
)
