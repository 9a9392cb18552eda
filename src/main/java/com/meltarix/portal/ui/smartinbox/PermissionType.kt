package com.meltarix.portal.ui.smartinbox

/**
 * The smart inbox permissions an account can give; the names are the account services' names.
 */
enum class PermissionType {
    SI_SMART_INBOX,
    SI_TRACK_AND_TRACE,
    SI_MANUAL,
    SI_INTEREST_BASED_ADS;

    companion object {
        fun fromName(name: String?): PermissionType? = entries.firstOrNull { it.name == name }
    }
}
