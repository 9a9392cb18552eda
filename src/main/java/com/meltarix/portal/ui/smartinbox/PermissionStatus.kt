package com.meltarix.portal.ui.smartinbox

/**
 * The state of a stored permission: VALID when given, REVOKED when refused or withdrawn.
 */
enum class PermissionStatus {
    VALID,
    REVOKED;

    companion object {
        /** Any state other than VALID counts as REVOKED. */
        fun fromName(name: String?): PermissionStatus = if (name.equals(VALID.name, ignoreCase = true)) VALID else REVOKED
    }
}
