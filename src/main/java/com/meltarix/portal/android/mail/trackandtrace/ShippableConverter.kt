/*
 * Converts a stored order, read with or without its tracking events, into an Order for display.
 * Both public overloads reduce their input to pairs of shipment and event list and pass them to
 * toOrder. toOrder copies the order's fields one to one, arranges the shipments by the order's
 * shipmentIds and sorts each shipment's events.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipments
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

/**
 * Turns stored orders into the list's [Order]s. Shipments keep the order's shipment order; tracking events
 * are sorted newest first.
 */
class ShippableConverter {

    /**
     * Each shipment keeps the tracking rows loaded with it, and a present order always yields an
     * Order.
     */
    fun convertEntityToOrderWithTracking(entity: GenericOrderWithShipmentsAndTracking): Shippable =
        toOrder(entity.genericOrder, entity.shipments.map { it.shipment to it.trackings })

    /**
     * An order that is not stored (any more) becomes an [EmptyOrder]; shipments read without their events
     * carry an empty history.
     */
    fun convertEntityToOrderWithTracking(entity: GenericOrderWithShipments?): Shippable =
        entity?.let { toOrder(it.genericOrder, it.shipments.map { shipment -> shipment to emptyList() }) }
            ?: EmptyOrder()

    private fun toOrder(order: GenericOrderEntity, shipments: List<Pair<ShipmentEntity, List<TrackingEntity>>>): Order {
        val byId = shipments.associateBy { it.first.shipmentId }
        // Shipments named in shipmentIds come first, in that list's order, and ids with no loaded
        // shipment are skipped. Loaded shipments the list does not name follow in their loaded
        // order. Example: shipmentIds [b, x, a] with loaded [a, c, b] gives b, a, c.
        val ordered = order.shipmentIds.mapNotNull { byId[it] } + shipments.filter { it.first.shipmentId !in order.shipmentIds }
        // Events with no timestamp count as 0 and so end up last.
        return Order(
            orderId = order.genericOrderId,
            accountUid = order.accountUid,
            source = order.source,
            description = order.description,
            orderCreationTimestamp = order.creationTime,
            orderModificationTimestamp = order.modificationTime,
            unreadMailCounts = order.unreadMailCounts,
            brandAvatarUri = order.brandAvatarUri,
            sealUri = order.sealUri,
            isTrustedSender = order.isTrustedSender,
            mailUids = order.mailUids,
            shipments = ordered.map { (shipment, trackings) ->
                Shipment(shipment, trackings.sortedByDescending { it.timestamp?.time ?: 0L })
            },
        )
    }
}
