/*
 * Holds the JSON shapes of the orders service and maps them to Room entities. A list page carries
 * generic orders with nested shipments. Each order becomes a GenericOrderEntity that keeps only
 * its shipment ids, plus a GenericOrderMetaEntity holding the list's type, reference and sort
 * time. Each nested shipment maps separately to a ShipmentEntity under the same account. Tracking
 * history arrives per shipment in its own response, and its events take their shipment id from the
 * caller. Every class ignores unknown JSON fields.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity
import java.util.Date

/**
 * One page of the orders list. Each entry is a mail, an order or a shipment ([GenericOrderResponse.type]);
 * [size] is the number of entries on the page, which the pager compares with the page size asked for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GenericOrdersListResponse(
    @JsonProperty("genericOrders") val genericOrders: List<GenericOrderResponse> = emptyList(),
) {
    /**
     * Computed from genericOrders on each read rather than stored, so an empty page gives 0.
     */
    val size: Int
        get() = genericOrders.size
}

/**
 * One list entry. type and referenceId go only into the meta entity; the other fields go into
 * GenericOrderEntity. The meta mapper takes modificationTime, else creationTime, else 0: an order
 * created at 1000 ms and never modified gets sortTime 1000, and one with neither time gets 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GenericOrderResponse(
    @JsonProperty("genericOrderId") val genericOrderId: String,
    @JsonProperty("type") val type: String,
    @JsonProperty("referenceId") val referenceId: String = "",
    @JsonProperty("source") val source: String? = null,
    @JsonProperty("creationTime") val creationTime: Date? = null,
    @JsonProperty("modificationTime") val modificationTime: Date? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("unreadMailCounts") val unreadMailCounts: Int = 0,
    @JsonProperty("brandAvatarUri") val brandAvatarUri: String? = null,
    @JsonProperty("sealUri") val sealUri: String? = null,
    @JsonProperty("isTrustedSender") val isTrustedSender: Boolean = false,
    @JsonProperty("mailUids") val mailUids: List<String> = emptyList(),
    @JsonProperty("shipments") val shipments: List<ShipmentResponse> = emptyList(),
)

/**
 * Matches ShipmentEntity field for field except accountUid, which the mapper adds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShipmentResponse(
    @JsonProperty("shipmentId") val shipmentId: String,
    @JsonProperty("carrier") val carrier: String? = null,
    @JsonProperty("trackingId") val trackingId: String? = null,
    @JsonProperty("trackingState") val trackingState: String? = null,
    @JsonProperty("trackingStateDetailed") val trackingStateDetailed: String? = null,
    @JsonProperty("trackingMessageShort") val trackingMessageShort: String? = null,
    @JsonProperty("trackingMessageCarrier") val trackingMessageCarrier: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("manualStateChange") val manualStateChange: Boolean = false,
    @JsonProperty("carrierSupported") val carrierSupported: Boolean = false,
    @JsonProperty("trackingGenericUrl") val trackingGenericUrl: String? = null,
    @JsonProperty("trackingCustomUrl") val trackingCustomUrl: String? = null,
    @JsonProperty("modificationTime") val modificationTime: Date? = null,
)

/**
 * The event list defaults to an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrackingHistoryResponse(
    @JsonProperty("trackingHistory") val trackingHistory: List<TrackingResponse> = emptyList(),
)

/**
 * Carries no id or shipment of its own; the mapper takes the shipment id from the caller and
 * builds the id from shipment, timestamp and state. For example, shipment S1, timestamp 5000 ms
 * and state DELIVERED give S1:5000:DELIVERED. With no timestamp and no state the id is S1:0:, so
 * two such events of one shipment share an id, as do two events with equal time and state but
 * different locations.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrackingResponse(
    @JsonProperty("carrier") val carrier: String? = null,
    @JsonProperty("trackingId") val trackingId: String? = null,
    @JsonProperty("timestamp") val timestamp: Date? = null,
    @JsonProperty("country") val country: String? = null,
    @JsonProperty("location") val location: String? = null,
    @JsonProperty("carrierMessage") val carrierMessage: String? = null,
    @JsonProperty("commonMessage") val commonMessage: String? = null,
    @JsonProperty("trackingState") val trackingState: String? = null,
    @JsonProperty("trackingStateDetailed") val trackingStateDetailed: String? = null,
    @JsonProperty("estimatedDeliveryDate") val estimatedDeliveryDate: Date? = null,
    @JsonProperty("estimatedDeliveryTimeFrom") val estimatedDeliveryTimeFrom: Date? = null,
    @JsonProperty("estimatedDeliveryTimeTo") val estimatedDeliveryTimeTo: Date? = null,
)

/**
 * Nested shipments are reduced to their ids here, so storing the shipments themselves needs
 * ShipmentResponse.mapToDatabaseEntity for each one. type and referenceId are not copied, and
 * accountUid ties the row to the account.
 */
fun GenericOrderResponse.mapToDatabaseEntity(accountUid: String) = GenericOrderEntity(
    genericOrderId = genericOrderId,
    accountUid = accountUid,
    source = source,
    creationTime = creationTime,
    modificationTime = modificationTime,
    description = description,
    unreadMailCounts = unreadMailCounts,
    brandAvatarUri = brandAvatarUri,
    sealUri = sealUri,
    isTrustedSender = isTrustedSender,
    mailUids = mailUids,
    shipmentIds = shipments.map { it.shipmentId },
)

/**
 * The list entry of this order: sorted by its last change (creation when it was never changed).
 */
fun GenericOrderResponse.mapToGenericOrderMetaEntity(accountUid: String, isMarkedToDelete: Boolean) =
    GenericOrderMetaEntity(
        genericOrderId = genericOrderId,
        accountUid = accountUid,
        type = type,
        referenceId = referenceId,
        sortTime = (modificationTime ?: creationTime)?.time ?: 0L,
        isMarkedToDelete = isMarkedToDelete,
    )

/**
 * Copies each field unchanged and adds accountUid; nothing is derived.
 */
fun ShipmentResponse.mapToDatabaseEntity(accountUid: String) = ShipmentEntity(
    shipmentId = shipmentId,
    accountUid = accountUid,
    carrier = carrier,
    trackingId = trackingId,
    trackingState = trackingState,
    trackingStateDetailed = trackingStateDetailed,
    trackingMessageShort = trackingMessageShort,
    trackingMessageCarrier = trackingMessageCarrier,
    description = description,
    manualStateChange = manualStateChange,
    carrierSupported = carrierSupported,
    trackingGenericUrl = trackingGenericUrl,
    trackingCustomUrl = trackingCustomUrl,
    modificationTime = modificationTime,
)

/**
 * A tracking event's id is its shipment and time, so the same event fetched again replaces the stored one.
 */
fun TrackingResponse.mapToDatabaseEntity(shipmentId: String) = TrackingEntity(
    id = "$shipmentId:${timestamp?.time ?: 0L}:${trackingState.orEmpty()}",
    shipmentId = shipmentId,
    carrier = carrier,
    trackingId = trackingId,
    timestamp = timestamp,
    country = country,
    location = location,
    carrierMessage = carrierMessage,
    commonMessage = commonMessage,
    trackingState = trackingState,
    trackingStateDetailed = trackingStateDetailed,
    estimatedDeliveryDate = estimatedDeliveryDate,
    estimatedDeliveryTimeFrom = estimatedDeliveryTimeFrom,
    estimatedDeliveryTimeTo = estimatedDeliveryTimeTo,
)
