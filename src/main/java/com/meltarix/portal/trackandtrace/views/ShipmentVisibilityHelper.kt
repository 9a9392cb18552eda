package com.meltarix.portal.trackandtrace.views

import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.util.URLUtilWrapper

/**
 * What a shipment's row can show: the carrier logo for a supported carrier, the carrier link in the
 * header when its generic tracking URL is valid, and the link with the tracking state when both are
 * there.
 */
class ShipmentVisibilityHelper(shipment: ShipmentRepresentation, urlUtilWrapper: URLUtilWrapper) {

    val isLogoVisible: Boolean = shipment.carrierSupported && !shipment.carrier.isNullOrEmpty()

    val isLinkInHeaderVisible: Boolean = urlUtilWrapper.isValidUrl(shipment.trackingGenericUrl)

    val isGenerallyVisible: Boolean = isLinkInHeaderVisible && !shipment.trackingState.isNullOrEmpty()
}
