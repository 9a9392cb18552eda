package com.meltarix.portal.android.inapppurchase.data

import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

/**
 * What the purchase page shows from the facade: the product cards, the tracking values still to be
 * completed from the entry point, and the local products the facade did not answer for.
 */
data class FacadeData(
    val productData: List<ProductData>,
    val trackingBuilder: TrackingInfo.Builder,
    val missedSkusInResponse: List<String>,
)
