package com.meltarix.portal.navigationDrawer.ui

/**
 * Holds an eSIM or freephone offer.
 * @param offerType is the offer type either eSIM or Freephone
 * @param offerUrl is the offer url.
 * @param clicked is the click action.
 * @param isOfferVisible is the callback for the visible offer.
 */
data class EsimOfferHandler(
    val offerType: EsimOfferType,
    val offerUrl: String,
    val clicked: () -> Unit,
    val isOfferVisible: () -> Unit
) {
    /**
     * Only these two offer types exist, so a when over them needs no else branch.
     */
    enum class EsimOfferType { ESIM, FREEPHONE }
}
