package com.meltarix.portal.android.onlinestorage.tracking

/**
 * The cloud module's pixel tracking. The module has no tracking of its own: each pixel goes to the host app's
 * tracker, which sends it for the host's last used account (and not at all when the user opted out there).
 */
class Tracker(private val hostTracker: com.meltarix.portal.android.mail.tracking.Tracker) {

    /**
     * @param label the label or counting value of the action, or null when it has none
     */
    @JvmOverloads
    fun callTracker(trackerSection: TrackerSection, label: String? = null) {
        hostTracker.submitPixel(trackerSection, label)
    }
}
