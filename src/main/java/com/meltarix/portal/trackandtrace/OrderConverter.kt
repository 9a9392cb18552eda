package com.meltarix.portal.trackandtrace

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.Shipment
import com.meltarix.portal.helper.ConversionHelper
import javax.inject.Inject

/**
 * Turns the orders list's items into what its rows show. Parked (.wip) until ConversionHelper is
 * written; the mail and ad conversions (convertMailToRepresentation,
 * convertOrderAdShippableItemToMailListItem) that the orders adapter calls are not written yet.
 */
class OrderConverter @Inject constructor(
    private val conversionHelper: ConversionHelper,
    private val preferences: Preferences,
) {

    /** The order's source is the shop; its shipments keep their order. */
    fun convertOrderToRepresentation(order: Order): OrderRepresentation = OrderRepresentation(
        orderId = order.orderId,
        shopName = order.source,
        orderDescription = order.description,
        shipments = order.shipments.map(::convertShipment),
    )

    private fun convertShipment(shipment: Shipment) = with(shipment.shipment) {
        ShipmentRepresentation(
            carrier = carrier,
            carrierSupported = carrierSupported,
            shipmentDescription = description,
            trackingState = trackingState,
            trackingStateDetailed = trackingStateDetailed,
            trackingGenericUrl = trackingGenericUrl,
        )
    }
}
