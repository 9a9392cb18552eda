/*
 * Receives tracking actions. The label overload does nothing unless an implementer overrides it.
 */
package com.meltarix.portal.android.inapppurchase.tracking

interface TrackIapActionListener {
    fun trackAction(action: TrackAction, trackingInfo: ExtendedTrackingInfo)
    fun trackAction(action: TrackAction, label: String) {}
}
