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
    val title: String = "",
    /** The link the entry opens; null for an entry without one. */
    val action: String? = null,
)
