/*
 * Turns what was set on DefaultPayloadBuilder into a screen view payload headed by the given event
 * id, with its data built for the given screen view id.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.ScreenViewEventPayload
import com.meltarix.portal.android.mail.tracking2.model.EventHeader

internal class ScreenEventPayloadBuilder(
    private val eventId: String,
    private val screenViewId: String
) : DefaultPayloadBuilder() {

    override fun build(): Payload {
        check(this.isValid()) { "EventPayload validation failed" }
        val eventPayloadData = buildEventPayloadData(screenViewId)
        // screenName repeats the content name inside the built event data, so the two always
        // match.
        return ScreenViewEventPayload(
            header = EventHeader(eventId = eventId),
            eventPayloadData = eventPayloadData,
            screenName = eventPayloadData.appEventData.eventData.contentName
        )
    }
}
