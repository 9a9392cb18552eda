package com.meltarix.portal.android.inapppurchase.data

/**
 * The card shown while the purchase screen waits for the facade: empty texts, no price and no button.
 */
val placeHolderProduct = ProductData(
    productId = "",
    name = "",
    subtitle = "",
    headerIcon = HeaderIcon.LocalResource(CrownType.NONE),
    animationImage = "",
    productHighlights = emptyList(),
    hidePurchaseButton = true,
    isBestSeller = false,
    isSpecial = false,
    isActiveProduct = false,
    legalFootNote = LegalFootNote.Local(null),
)
