/*
 * Builds the payload for an expose event from the shared event section plus its event id, optional
 * debug info and component path.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.internal.model.ExposeEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.model.DebugInfo
import com.meltarix.portal.android.mail.tracking2.model.EventHeader

internal class ExposeEventPayloadBuilder(
    private val eventId: String,
    private val screenViewId: String,
    private val debugInfo: DebugInfo? = null,
    private val componentPath: String?
) : DefaultPayloadBuilder() {

    override fun build(): Payload {
        // Throws IllegalStateException unless all four sources were set, before
        // buildEventPayloadData would fail on the first missing one.
        check(this.isValid()) { "EventPayload validation failed" }
        // A null component path is sent as an empty string.
        return ExposeEventPayload(
            header = EventHeader(
                eventId = eventId
            ),
            eventPayloadData = buildEventPayloadData(screenViewId),
            debugInfo = debugInfo,
            componentPath = componentPath ?: ""
        )
    }
}
