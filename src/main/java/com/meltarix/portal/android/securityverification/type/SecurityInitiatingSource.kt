package com.meltarix.portal.android.securityverification.type

/**
 * What started a verification: a security push or the in-app confirmation prompt.
 */
enum class SecurityInitiatingSource(val trackingSuffix: String) {
    PUSH_NOTIFICATION("push"),
    PROMPT("prompt"),
}
