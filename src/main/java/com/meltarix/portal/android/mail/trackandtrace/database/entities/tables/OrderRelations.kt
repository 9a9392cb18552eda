/*
 * Result shapes that Room fills from a parent row plus follow-up queries: an order with its linked
 * shipments, and shipments with their tracking events.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Tracking rows are matched on equal shipmentId; a shipment without events gets an empty list.
 */
data class ShipmentWithTracking(
    @Embedded val shipment: ShipmentEntity,
    @Relation(parentColumn = "shipmentId", entityColumn = "shipmentId")
    val trackings: List<TrackingEntity>,
)

/**
 * Shipments are found through the link table: its genericOrderId matches the order, and its
 * shipmentId matches the shipment.
 */
data class GenericOrderWithShipments(
    @Embedded val genericOrder: GenericOrderEntity,
    @Relation(
        parentColumn = "genericOrderId",
        entityColumn = "shipmentId",
        associateBy = Junction(GenericOrderShipmentCrossRefEntity::class)
    )
    val shipments: List<ShipmentEntity>,
)

/**
 * Naming ShipmentEntity as the entity lets Room read Shipment rows and then fill each
 * ShipmentWithTracking with its own tracking list.
 */
data class GenericOrderWithShipmentsAndTracking(
    @Embedded val genericOrder: GenericOrderEntity,
    @Relation(
        entity = ShipmentEntity::class,
        parentColumn = "genericOrderId",
        entityColumn = "shipmentId",
        associateBy = Junction(GenericOrderShipmentCrossRefEntity::class)
    )
    val shipments: List<ShipmentWithTracking>,
)
