package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent

/**
 * Adds one part of the payload (client data, device info, visit info) for the given account.
 */
interface PayloadEnricher {
    suspend fun enrich(accountUid: String, event: TrackingEvent, payloadBuilder: PayloadBuilder)
}
