package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One tracking event of a shipment.
 */
@Entity(tableName = "Tracking")
data class TrackingEntity(
    @PrimaryKey val id: String,
    val shipmentId: String,
    val carrier: String?,
    val trackingId: String?,
    val timestamp: Date?,
    val country: String?,
    val location: String?,
    val carrierMessage: String?,
    val commonMessage: String?,
    val trackingState: String?,
    val trackingStateDetailed: String?,
    val estimatedDeliveryDate: Date?,
    val estimatedDeliveryTimeFrom: Date?,
    val estimatedDeliveryTimeTo: Date?,
)
