package com.meltarix.portal.android.inapppurchase.data

import androidx.compose.ui.text.AnnotatedString

/**
 * A product card's legal text, ready to show, and the contract document it links to (null when
 * there is none).
 */
data class LegalInfo(
    val text: AnnotatedString,
    val contractUrl: String?,
)
