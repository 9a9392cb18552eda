package com.meltarix.portal.android.mail.tracking

/**
 * Reach measurement of the app's visible time: activities report their start and stop.
 */
interface ReachTracker {
    fun onActivityStart()

    fun onActivityStop()
}
