package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A parcel of an order with its latest tracking state.
 */
@Entity(tableName = "Shipment")
data class ShipmentEntity(
    @PrimaryKey val shipmentId: String,
    val accountUid: String,
    val carrier: String?,
    val trackingId: String?,
    val trackingState: String?,
    val trackingStateDetailed: String?,
    val trackingMessageShort: String?,
    val trackingMessageCarrier: String?,
    val description: String?,
    val manualStateChange: Boolean,
    val carrierSupported: Boolean,
    val trackingGenericUrl: String?,
    val trackingCustomUrl: String?,
    val modificationTime: Date?,
)
