package com.meltarix.portal.android.mail.tracking

/**
 * What the user of an account consented to. Brain pixels follow the trusted mail consent, the
 * debug toasts follow the developer setting.
 */
data class TrackingPermissions(
    private val isTrustedMailTrackAllowed: Boolean,
    private val isReachMeTrackAllowed: Boolean,
    private val isTropTrackAllowed: Boolean,
    private val isDebugTracking: Boolean,
    val isPersonalizedAdvertisementAllowed: Boolean,
) {
    val isBrainTrackingAllowed: Boolean get() = isTrustedMailTrackAllowed
    val isReachTrackingAllowed: Boolean get() = isReachMeTrackAllowed
    val isTropTrackingAllowed: Boolean get() = isTropTrackAllowed
    val isToastTrackingAllowed: Boolean get() = isDebugTracking
}
