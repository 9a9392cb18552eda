package com.meltarix.portal.trackandtrace

/**
 * One shipment of an order as the orders list shows it: its carrier, its tracking state and the
 * carrier's generic tracking link, if there is one; only supported carriers have a logo.
 */
data class ShipmentRepresentation(
    val carrier: String?,
    val carrierSupported: Boolean,
    val shipmentDescription: String?,
    val trackingState: String?,
    val trackingStateDetailed: String?,
    val trackingGenericUrl: String?,
)
