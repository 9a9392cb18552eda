/*
 * Bundles the values that identify one tracking event for several trackers: a brain pixel string,
 * a trop string, an INFOnline view event type and category, and an optional Tracking2Event. The
 * getters for the host and INFOnline interfaces return the stored fields. The companion object
 * holds shared AGOF IDs, a label key and prebuilt sections.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.EventData

import de.infonline.lib.IOLViewEvent.IOLViewEventType

data class TrackerSection @JvmOverloads constructor(
    val brainPixelValue: String? = null,
    val tropValue: String? = null,
    val eventType: IOLViewEventType? = null,
    val iolCategory: String? = null,
    private val tracking2Event: Tracking2Event? = null,
) : HostTrackerSection, InfOnlineTrackerSection {

    override fun getBrainPixelSection(): String? {
        return brainPixelValue
    }

    override fun getTropPixelSection(): String? {
        return tropValue
    }

    override fun getIOLEventType(): IOLViewEventType? {
        return eventType
    }

    override fun getIOLCategory(): String? {
        return iolCategory
    }

    /**
     * Converts on every call and returns null when no tracking2Event was given.
     */
    override fun getTracking2EventData(): EventData? {
        return tracking2Event?.toEventData()
    }

    companion object {
        // AGOF/INFOnline trackings
        const val AGOF_TRACKING_ID = "97"
        const val AGOF_TRACKING_ID_FIRST_START = "264"
        const val AGOF_TRACKING_ID_SETTINGS = "280"

        @JvmField
        val INDEX = TrackerSection("event.index")

        @JvmField
        val TESTGROUP_CHANGED = TrackerSection("event.testgroup.changed")

        @JvmField
        val APPVERSION_CHANGED = TrackerSection("event.appversion.changed")

        /**
         * APP_STATES is the only prebuilt section that sets both the brain pixel and the trop
         * value.
         */
        @JvmField
        val APP_STATES = TrackerSection("event.foreground", "android/mail/event/stateforeground")

        @JvmField
        val PLAY_SERVICE_DISABLED = TrackerSection("info.playservices.disabled")

        const val LABEL_UI_VARIANT = "uivariant"
    }
}
