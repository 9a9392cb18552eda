package com.meltarix.portal.trackandtrace

/**
 * An order as the orders list shows it: the shop it came from, what was ordered and its shipments.
 */
data class OrderRepresentation(
    val orderId: String,
    val shopName: String?,
    val orderDescription: String?,
    val shipments: List<ShipmentRepresentation>,
) : ShippableRepresentation {

    override fun provideShipments(): List<Any> = shipments
}
