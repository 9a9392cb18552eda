/*
 * Turns what was set on DefaultPayloadBuilder into a user event payload, adding the interaction
 * info passed in and a header with the given event id.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.UserEventPayload
import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

internal class UserEventPayloadBuilder(
    private val eventId: String,
    private val screenViewId: String,
    private val userInteractionInfo: UserInteractionInfo
) : DefaultPayloadBuilder() {

    override fun build(): Payload {
        // check throws IllegalStateException with this message when isValid() is false, before any
        // payload data is built.
        check(this.isValid()) { "EventPayload validation failed" }
        return UserEventPayload(
            header = EventHeader(eventId = eventId),
            eventPayloadData = buildEventPayloadData(screenViewId),
            userInteractionInfo = userInteractionInfo
        )
    }
}
