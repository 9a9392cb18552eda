package com.meltarix.portal.android.mail.tracking

import de.infonline.lib.IOLViewEvent.IOLViewEventType

/**
 * A section that is also counted by the reach measurement: its view event type and category id.
 */
interface InfOnlineTrackerSection {
    fun getIOLEventType(): IOLViewEventType?

    fun getIOLCategory(): String?
}
