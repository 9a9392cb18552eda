package com.meltarix.portal.android.securityverification.ui.model

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection

/**
 * A verification screen that is tracked when shown and when left with the back button.
 */
interface TrackingContext {
    val impressionTracker: HostTrackerSection
    val backNavigationTracker: HostTrackerSection
}
