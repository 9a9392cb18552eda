/*
 * Holds the unread and total alert counts, and Kotlin callers get zero for any count they omit.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AlertMetaInfoResponse(
    @JsonProperty("unreadCounter") val unreadCounter: Int = 0,
    @JsonProperty("totalCounter") val totalCounter: Int = 0
)
