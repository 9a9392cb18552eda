/*
 * Models a user event payload implementing Payload, with header, event data, optional debug info
 * and a component path.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model

import com.meltarix.portal.android.mail.tracking2.model.DebugInfo
import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData

data class ExposeEventPayload(
    override val header: EventHeader,
    override val eventPayloadData: EventPayloadData,
    val debugInfo: DebugInfo? = null,
    val componentPath: String,
    @Deprecated("redundant to contentName (only for apps)") val screenName: String = ""
) : Payload {
    /**
     * Not a constructor parameter, so it is left out of the data class equals and copy.
     */
    override val type: String = "application/vnd.AppUserEvent-v1+json"
}
