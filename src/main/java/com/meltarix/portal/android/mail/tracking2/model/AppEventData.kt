/*
 * Pairs client event data with the event data of one app event.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class AppEventData(
    val clientEventData: ClientEventData,
    val eventData: EventData
)
