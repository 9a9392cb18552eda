package com.meltarix.portal.android.mail.tracking2.internal.model

import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData

/**
 * A built event, ready to be mapped to its JSON representation. type is the media type of the
 * representation.
 */
sealed interface Payload {
    val header: EventHeader
    val eventPayloadData: EventPayloadData
    val type: String
}
