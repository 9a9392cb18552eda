package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Entity

/**
 * Links an order to one of its shipments.
 */
@Entity(tableName = "GenericOrderShipmentCrossRef", primaryKeys = ["genericOrderId", "shipmentId"])
data class GenericOrderShipmentCrossRefEntity(
    val genericOrderId: String,
    val shipmentId: String,
)
