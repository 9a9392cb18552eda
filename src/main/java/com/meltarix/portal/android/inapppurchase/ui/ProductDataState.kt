package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.data.ProductData

/**
 * What the purchase screen shows: the product cards, and whether they are still being loaded.
 */
data class ProductDataState(
    val isLoading: Boolean = false,
    val productDataList: List<ProductData> = emptyList(),
) {
    /** While loading, the list holds placeholder cards. */
    val isPlaceHolderData: Boolean
        get() = isLoading
}
