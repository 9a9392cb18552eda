package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The smart actions the service offers for one mail. The header shows the first content entry
 * whose displayType is "next_best"; contractInfo labels the tracking of contract mails.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SmartActionsResponse(
    val content: List<Content> = emptyList(),
    val contractInfo: ContractInfo? = null
) : SmartActionsLoadingState

@JsonIgnoreProperties(ignoreUnknown = true)
data class Content(
    val displayType: String = "",
    val actionKey: String = "",
    val actionText: String = "",
    val url: String = "",
    val icon: Icon? = null,
    val trackingFeature: String = "",
    val featureDetail: String? = null,
    val mediaCode: String? = null
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class Icon(
    val iconUrl: String? = null,
    val suppressTinting: Boolean = false
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class ContractInfo(
    val category: String = "",
    val subCategory: String = ""
)
