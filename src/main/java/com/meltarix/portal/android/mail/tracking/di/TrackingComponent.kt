package com.meltarix.portal.android.mail.tracking.di

import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker

/**
 * What the tracking module hands to the other modules: the pixel tracker and the reach tracker.
 */
interface TrackingComponent {
    val tracker: Tracker

    val reachTracker: InfOnlineReachTracker
}
