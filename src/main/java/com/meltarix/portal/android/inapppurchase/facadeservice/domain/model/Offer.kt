package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.OfferDTO

/**
 * Represents an offer of a product.
 *
 * @param sku The SKU of the product.
 * @param offerId The offer ID to be bought.
 * @param uiVariant The ui variant to track.
 * @param button Details of the buy button.
 */
@StabilityInferred(parameters = 1)
data class Offer(
    val sku: String,
    val offerId: Long,
    val button: Button?,
    val uiVariant: String
) {
    companion object {
        /**
         * Checks if the offerId is non negative. Throws an Exception otherwise
         * @param source Source offer data transfer object
         * @return Converted UI level object which can be used by views
         */
        internal fun init(source: OfferDTO) = source.run {
            // Zero is accepted; only negative offer ids throw IllegalArgumentException.
            require(offerId >= 0L) { "Invalid offer ID" }
            Offer(
                sku = sku,
                offerId = offerId,
                button = Button.initOptional(button),
                uiVariant = source.tracking.uiVariant
            )
        }
    }
}
