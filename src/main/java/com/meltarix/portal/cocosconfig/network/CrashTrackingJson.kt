/*
 * Jackson maps crash tracking JSON onto this class. Missing fields keep their defaults: type NONE,
 * an empty URL and handled-crash reporting off.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class CrashTrackingJson(
    @JsonProperty("crashTrackingType")
    val crashTrackingType: String = "NONE",

    @JsonProperty("crashTrackingUrl")
    val crashTrackingUrl: String = "",

    @JsonProperty("reportHandledCrashesEnabled")
    val reportHandledCrashesEnabled: Boolean = false,
)
