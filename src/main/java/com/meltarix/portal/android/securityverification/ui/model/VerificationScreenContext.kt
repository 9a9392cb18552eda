/*
 * Lists the screens a verification can show. Each of the three fixed screens names its tracker
 * sections for impression and back navigation. ChangePassword carries only the URL to open and has
 * no tracker sections.
 */
package com.meltarix.portal.android.securityverification.ui.model

import com.meltarix.portal.android.securityverification.tracking.TrackerSections

sealed interface VerificationScreenContext {
    object WarningInfo : VerificationScreenContext, TrackingContext {
        override val impressionTracker = TrackerSections.PI_INFO
        override val backNavigationTracker = TrackerSections.CLICK_BACK_IN_INFO
    }

    object LoginConfirmed : VerificationScreenContext, TrackingContext {
        override val impressionTracker = TrackerSections.PI_CONFIRMED
        override val backNavigationTracker = TrackerSections.CLICK_BACK_IN_CONFIRMED
    }

    object LoginBlocked : VerificationScreenContext, TrackingContext {
        override val impressionTracker = TrackerSections.PI_BLOCKED
        override val backNavigationTracker = TrackerSections.CLICK_BACK_IN_BLOCKED
    }

    /**
     * A data class rather than an object because each instance holds its own URL, and equality
     * compares that URL.
     */
    data class ChangePassword(val changePasswordUrl: String) : VerificationScreenContext
}
