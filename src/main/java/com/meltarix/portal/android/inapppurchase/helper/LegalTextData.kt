package com.meltarix.portal.android.inapppurchase.helper

/**
 * A product's legal text split for display: the text to show, and the bracketed words that link
 * to the contract document. Empty when the product has no legal text.
 */
data class LegalTextData(
    val clickableText: String? = null,
    val contractUrl: String? = null,
    val displayText: String? = null,
)
