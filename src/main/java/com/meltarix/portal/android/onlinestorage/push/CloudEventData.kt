package com.meltarix.portal.android.onlinestorage.push

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.JsonNode

/**
 * The "cloudData" of a cloud push: what kind of event it is, the storage service id of the
 * account it is for, and the event's own data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CloudEventData(
    val dataType: String? = null,
    val osServiceId: String? = null,
    val data: JsonNode? = null
)
