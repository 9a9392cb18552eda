package com.meltarix.portal.android.inapppurchase.data

/** One bullet line of a product card. */
data class Highlight(val text: String, val highlightType: HighlightType)
