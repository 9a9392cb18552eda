package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The account's mail settings the app keeps in step with the server: whether the inbox is split
 * into categories (one inbox). Unknown fields are ignored; an absent value is not sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MailSettingsResponse(
    @JsonProperty("oneInboxActive") val oneInboxActive: Boolean? = null,
)
