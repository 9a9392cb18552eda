/*
 * Maps one alert from the JSON alert feed, with Jackson matching each constructor parameter by the
 * name in its JsonProperty annotation. toAlertItemCard then builds the UI card, formatting
 * lastUpdated through DateConvertor.toGermanDate and turning the raw state string into an
 * AlertState.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.mail.alertcenter.data.utils.DateConvertor
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards.AlertState

data class AlertItem(
    @JsonProperty("lastUpdated") val lastUpdated: Long,
    @JsonProperty("name") val name: String,
    @JsonProperty("title") val title: String,
    @JsonProperty("text") val text: String,
    @JsonProperty("ctaText")val ctaText: String? = "",
    @JsonProperty("target") val target: String,
    @JsonProperty("priority") val priority: Int,
    @JsonProperty("state") val state: String
) {
    /**
     * Arguments are passed by position, so their order must match the AlertItemCard constructor;
     * ctaText goes through unchanged, even when it is null.
     */
    fun toAlertItemCard() = AlertItemCard(
        name,
        title,
        text,
        ctaText,
        DateConvertor.toGermanDate(lastUpdated),
        priority,
        state.toAlertState()
    )
}

// Any state other than READ or UNREAD is treated as archived.
private fun String.toAlertState(): AlertState {
    // Uppercasing first makes the match case-insensitive, so "read" and "Read" both map to READ.
    return when (this.uppercase()) {
        "READ" -> AlertState.READ
        "UNREAD" -> AlertState.UNREAD
        else -> AlertState.ARCHIVED
    }
}
