package com.meltarix.portal.trackingcrashes

/**
 * Where crash reports go; DISABLED sends none.
 */
enum class CrashTrackingType {
    SENTRY,
    DISABLED,
}
