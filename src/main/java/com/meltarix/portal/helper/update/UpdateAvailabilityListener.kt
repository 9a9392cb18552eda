package com.meltarix.portal.helper.update

/**
 * Told whether the store offers a flexible update of the app.
 */
interface UpdateAvailabilityListener {

    /**
     * How long the offered version has been out: under 7 days, 7 to 30, 31 or more.
     */
    enum class Staleness { LOW, MEDIUM, HIGH }

    fun onFlexibleUpdateAvailable(staleness: Staleness)

    /**
     * An update was started earlier and is not installed yet.
     */
    fun onFlexibleUpdateInComplete(updateStatus: UpdateStatus)

    fun onFlexibleUpdateNotAvailable()
}
