package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Contains a single alert item, used in AlertInfo object
 *
 * @param alertName Contains the name of the alert item
 *
 * @param alertLabel Contains the text label, if available
 *
 * @param alertType Contains the type of alert that needs to be displayed
 *
 * @param alertUpdateTimestamp Contains the last update timestamp of alert item
 *
 * @param alertState Contains the state of the alert item
 *
 */
data class AlertItemRepresentationV1(
    @get:JsonProperty("alertName")
    val alertName: String? = null,
    @get:JsonProperty("alertLabel")
    val alertLabel: String? = null,
    @get:JsonProperty("alertType")
    val alertType: String? = null,
    @get:JsonProperty("alertUpdateTimestamp")
    val alertUpdateTimestamp: Long? = null,
    @get:JsonProperty("alertState")
    val alertState: String? = null
)
