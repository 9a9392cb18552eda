/*
 * Chooses the payload builder for a tracking event by its runtime type, giving each builder a
 * freshly generated event id and the screen view id passed in by the caller.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadBuilderProvider
import com.meltarix.portal.android.mail.tracking2.event.ExposeEvent
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.event.UserEvent
import java.util.UUID

/**
 * Standard implementation for the [PayloadBuilderProvider].
 */
internal class DefaultPayloadBuilderProvider : PayloadBuilderProvider {
    /**
     * Expose builders also get the component path from the event data, and user builders get the
     * event's interaction info. The returned builder has no sources set yet.
     */
    override fun getBuilder(
        event: TrackingEvent,
        screenViewId: String
    ): PayloadBuilder =
        when (event) {
            is ScreenViewEvent -> ScreenEventPayloadBuilder(generateEventId(), screenViewId)
            is ExposeEvent -> ExposeEventPayloadBuilder(generateEventId(), screenViewId, componentPath = event.eventData.componentPath)
            is UserEvent -> UserEventPayloadBuilder(generateEventId(), screenViewId, event.userInteractionInfo)
        }

    internal fun generateEventId() = UUID.randomUUID().toString()
}
