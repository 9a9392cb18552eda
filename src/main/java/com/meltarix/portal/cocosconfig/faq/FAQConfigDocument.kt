package com.meltarix.portal.cocosconfig.faq

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The help-and-feedback FAQ from the config service (Cocos): its entries in display order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FAQConfigDocument(
    val entries: List<FAQEntryJson> = emptyList(),
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class FAQEntryJson(
    val id: String = "",
    val question: String = "",
    val answer: String = "",
    val category: String = "",
)
