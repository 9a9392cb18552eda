package com.meltarix.portal.trackandtrace.ui.onboarding

/**
 * Which wizard an account gets: all pages starting with the smart inbox, only the permissions still
 * missing once the smart inbox is on, or none when every permission is already granted.
 */
enum class OnboardingFlow {
    FULL_WIZARD,
    MISSING_PERMISSIONS,
    WIZARD_DISABLED,
}
