package com.meltarix.portal.android.mail.tracking

/**
 * A list screen that tracks the rows the user has seen.
 */
interface VisibleItemCallback {
    /**
     * Tracks [trackingData] of a row that became visible; true when it was tracked, so the row is
     * not reported again until the tracker is reset.
     */
    fun trackItem(trackingData: TrackingData): Boolean
}
