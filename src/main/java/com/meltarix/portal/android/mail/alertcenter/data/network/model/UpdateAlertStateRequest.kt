/*
 * Request body carrying an alert's name and target, plus the new state as a plain string.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UpdateAlertStateRequest(
    @JsonProperty("name") val name: String,
    @JsonProperty("target") val target: String,
    @JsonProperty("state") val state: String
)
