package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.ui.smartinbox.PermissionType
import javax.inject.Inject

/**
 * Reports the smart inbox wizard's views and clicks. The per-page events are templates with one %s
 * slot ("event.smartinbox.wizard.%s.activate.click"), filled with the name of the page's permission as
 * the settings screens use it (smartinboxoptin, shoppingoptin, manualoptin, smartadoptin).
 */
class OnboardingTrackerHelper @Inject constructor(private val tracker: Tracker) {

    fun callTracker(accountId: Long?, permissionType: PermissionType, sectionTemplate: String, label: String?) {
        callTracker(accountId, TrackerSection(sectionTemplate.format(trackingName(permissionType))), label)
    }

    fun callTracker(accountId: Long?, trackerSection: TrackerSection, label: String?) {
        tracker.callTracker(accountId ?: return, trackerSection, label)
    }

    internal fun trackingName(permissionType: PermissionType): String = when (permissionType) {
        PermissionType.SI_SMART_INBOX -> "smartinboxoptin"
        PermissionType.SI_TRACK_AND_TRACE -> "shoppingoptin"
        PermissionType.SI_MANUAL -> "manualoptin"
        PermissionType.SI_INTEREST_BASED_ADS -> "smartadoptin"
    }
}
