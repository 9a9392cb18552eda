package com.meltarix.portal.android.mail.netid.network.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * What the netID client info service says about a partner (by its client id): its display name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ClientInfoUrlResponse(@JsonProperty("name") val name: String? = null)
