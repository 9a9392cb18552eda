package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.EventData

/**
 * An event handed to the collector: a [ScreenViewEvent], an [ExposeEvent] or a [UserEvent].
 */
sealed interface TrackingEvent {
    val eventData: EventData
}
