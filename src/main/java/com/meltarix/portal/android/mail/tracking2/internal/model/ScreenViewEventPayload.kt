/*
 * Holds a built screen view event; type is the same fixed media type for every instance, while
 * debugInfo defaults to null and screenName to an empty string.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model

import com.meltarix.portal.android.mail.tracking2.model.DebugInfo
import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData

data class ScreenViewEventPayload(
    override val header: EventHeader,
    override val eventPayloadData: EventPayloadData,
    val debugInfo: DebugInfo? = null,
    val screenName: String = ""
) : Payload {
    override val type: String = "application/vnd.AppScreenViewEvent-v1+json"
}
