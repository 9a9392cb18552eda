package com.meltarix.portal.android.mail.netid.network.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The URL that signs the account in at the partner without another password prompt.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SharedLoginUrlResponse(@JsonProperty("url") val url: String? = null)
