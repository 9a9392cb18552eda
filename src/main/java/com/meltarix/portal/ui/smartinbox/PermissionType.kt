package com.meltarix.portal.ui.smartinbox

/**
 * The smart inbox permissions an account can grant: the smart inbox itself, package tracking, manual
 * quality checks and interest-based ads. The onboarding wizard shows one page per type.
 */
enum class PermissionType {
    SI_SMART_INBOX,
    SI_TRACK_AND_TRACE,
    SI_MANUAL,
    SI_INTEREST_BASED_ADS,
}
