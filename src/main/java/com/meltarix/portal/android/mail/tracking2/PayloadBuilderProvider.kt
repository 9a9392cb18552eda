package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent

/**
 * Hands out the [PayloadBuilder] that fits an event.
 */
interface PayloadBuilderProvider {
    fun getBuilder(event: TrackingEvent, screenViewId: String): PayloadBuilder
}
