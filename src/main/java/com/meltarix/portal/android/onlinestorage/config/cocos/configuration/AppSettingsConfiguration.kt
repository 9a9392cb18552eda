package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The cloud's remote app settings as the config service sends them; a value it leaves out stays as it was.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AppSettingsConfiguration {
    @JsonProperty("crashTrackingEnabled") var crashTrackingEnabled: Boolean? = null
    @JsonProperty("monitoringEnabled") var monitoringEnabled: Boolean? = null
    @JsonProperty("registrationEnabled") var registrationEnabled: Boolean? = null
    @JsonProperty("videoBackupEnabled") var videoBackupEnabled: Boolean? = null
    @JsonProperty("ottUpselling") var ottUpselling: Boolean? = null
    @JsonProperty("trafficControlEnabled") var trafficControlEnabled: Boolean? = null
    @JsonProperty("attentionMessageEnabled") var attentionMessageEnabled: Boolean? = null
    @JsonProperty("attentionMessageDurationDays") var attentionMessageDurationDays: Int? = null
}
