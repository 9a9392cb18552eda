package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Contains the alerts to be displayed
 *
 * @param alertItems Contains the list of alert items to be displayed
 *
 * @param alertCount Contains the current amount of alerts
 *
 * @param alertUnreadCount Contains the current amount of unread alerts
 *
 */
data class AlertInfoRepresentationV1(
    @get:JsonProperty("alertItems")
    val alertItems: List<AlertItemRepresentationV1>? = null,
    @get:JsonProperty("alertCount")
    val alertCount: Int? = null,
    @get:JsonProperty("alertUnreadCount")
    val alertUnreadCount: Int? = null
)
