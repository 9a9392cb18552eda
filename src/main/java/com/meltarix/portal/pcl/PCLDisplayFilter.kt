package com.meltarix.portal.pcl

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When an in-app message (PCL) may be shown, stored as JSON with the message. Every field left
 * null places no condition. [location] holds comma-separated location names (PclLocation).
 * Messages from the config service carry the server's targeting fields (e-mail domain, PAE, VIP,
 * campaign, upsell capabilities) as well; locally created ones set a display count, location and
 * account.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PCLDisplayFilter(
    @JsonProperty("accountUuid") val accountUuid: String? = null,
    @JsonProperty("location") val location: String? = null,
    @JsonProperty("maxDisplayCount") val maxDisplayCount: Int? = null,
    @JsonProperty("configRef") val configRef: String? = null,
    @JsonProperty("currentAccountSupportsCloud") val currentAccountSupportsCloud: Boolean? = null,
    @JsonProperty("isAutoUploadEnabled") val isAutoUploadEnabled: Boolean? = null,
    @JsonProperty("currentAccountHasUsedOneInbox") val currentAccountHasUsedOneInbox: Boolean? = null,
    @JsonProperty("mailStorageQuotaRange") val mailStorageQuotaRange: MailStorageQuotaRange? = null,
    @JsonProperty("isEsimCapable") val isEsimCapable: Boolean? = null,
    @JsonProperty("emailDomain") val emailDomain: String? = null,
    @JsonProperty("isPAE") val isPAE: Boolean? = null,
    @JsonProperty("isVIP") val isVIP: Boolean? = null,
    @JsonProperty("campaign") val campaign: String? = null,
    @JsonProperty("isBasicUpsellCapable") val isBasicUpsellCapable: Boolean? = null,
    @JsonProperty("isPremiumUpsellCapable") val isPremiumUpsellCapable: Boolean? = null,
) {

    /** A locally created message: shown at most [displayCounter] times, on [location], to [account]. */
    constructor(displayCounter: Int? = null, location: String? = null, account: String? = null) :
        this(accountUuid = account, location = location, maxDisplayCount = displayCounter)

    /** The server's targeting fields, as the config service names them. */
    constructor(
        emailDomain: String?,
        isPAE: Boolean?,
        isVIP: Boolean?,
        locationId: String?,
        campaign: String?,
        accountId: String?,
        isBasicUpsellCapable: Boolean?,
        isPremiumUpsellCapable: Boolean?,
        isESimUpsellCapable: Boolean?,
    ) : this(
        accountUuid = accountId,
        location = locationId,
        isEsimCapable = isESimUpsellCapable,
        emailDomain = emailDomain,
        isPAE = isPAE,
        isVIP = isVIP,
        campaign = campaign,
        isBasicUpsellCapable = isBasicUpsellCapable,
        isPremiumUpsellCapable = isPremiumUpsellCapable,
    )

}

/** Both limits inclusive, in percent of the mail storage. */
data class MailStorageQuotaRange(
    @JsonProperty("lowerLimitPercentage") val lowerLimitPercentage: Float = 0F,
    @JsonProperty("upperLimitPercentage") val upperLimitPercentage: Float = Float.MAX_VALUE,
)
