package com.meltarix.portal.android.mail.tracking

/**
 * A list adapter that knows the tracking data of its rows.
 */
interface TrackingDataCallback {
    /** The tracking data of the row at [position], or null for rows that are not tracked. */
    fun getTrackingData(position: Int): TrackingData?
}
