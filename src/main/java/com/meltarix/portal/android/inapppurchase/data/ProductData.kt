package com.meltarix.portal.android.inapppurchase.data

/**
 * One product card as the purchase screen shows it. [pricing] is null for a free product;
 * [purchaseButtonText] overrides the button's own text; [uiVariant] is sent with tracking.
 */
data class ProductData(
    val productId: String,
    val name: String,
    val subtitle: String,
    val headerIcon: HeaderIcon,
    val animationImage: String,
    val productHighlights: List<Highlight>,
    val pricing: Pricing? = null,
    val hidePurchaseButton: Boolean,
    val isBestSeller: Boolean,
    val isSpecial: Boolean,
    val isActiveProduct: Boolean,
    val legalFootNote: LegalFootNote,
    val index: Int = 0,
    val isPreselected: Boolean = false,
    val purchaseButtonText: String? = null,
    val uiVariant: String? = null
)
