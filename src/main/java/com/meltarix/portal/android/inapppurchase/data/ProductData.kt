package com.meltarix.portal.android.inapppurchase.data

/** One product card as the purchase screen shows it. [pricing] is null for a free product. */
data class ProductData(
    val playStoreProductId: String,
    val title: String,
    val description: String,
    val headerSrc: HeaderIcon,
    val imageUrl: String,
    val highlights: List<Highlight>,
    val pricing: Pricing?,
    val hidePurchaseButton: Boolean,
    val isBestDeal: Boolean,
    val isSpecial: Boolean,
    val isActiveProduct: Boolean,
    val index: Int,
    val isPreselect: Boolean,
    val footNote: LegalFootNote
)
