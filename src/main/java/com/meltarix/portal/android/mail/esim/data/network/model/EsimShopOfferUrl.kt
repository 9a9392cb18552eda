package com.meltarix.portal.android.mail.esim.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A shop offer URL: sent plain, answered decorated for the account.
 */
data class EsimShopOfferUrl(
    @JsonProperty("url") val url: String = "",
)
