/*
 * Builds a Card from a CardDTO by converting the badge, the product and each offer to domain
 * models, and keeps the preselection flag given by the caller.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.CardDTO

data class Card(
    val badge: Badge?,
    val icon: String?,
    val illustration: String?,
    val product: Product,
    val offers: List<Offer>,
    val isPreselected: Boolean
) {
    companion object {
        internal fun init(source: CardDTO, isPreselected: Boolean): Card {
            // A card with no offers is rejected with IllegalArgumentException before any child
            // model is built.
            if (source.offers.isEmpty()) throw IllegalArgumentException("Card offers can't be empty")
            val badge = Badge.initOptional(source.badge)
            val icon = source.icon
            val illustration = source.illustration
            val product = Product.init(source.product)
            val offers = source.offers.map { Offer.init(it) }
            return Card(badge, icon, illustration, product, offers, isPreselected)
        }
    }
}
