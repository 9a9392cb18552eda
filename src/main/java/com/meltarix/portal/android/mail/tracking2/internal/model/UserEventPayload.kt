/*
 * Holds a built user event together with its interaction info; type is one fixed media type for
 * every instance, distinct from the screen view one, and debugInfo defaults to null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model

import com.meltarix.portal.android.mail.tracking2.model.DebugInfo
import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

data class UserEventPayload(
    override val header: EventHeader,
    override val eventPayloadData: EventPayloadData,
    val userInteractionInfo: UserInteractionInfo,
    val debugInfo: DebugInfo? = null
) : Payload {
    override val type: String = "application/vnd.AppUserEvent-v1+json"
}
