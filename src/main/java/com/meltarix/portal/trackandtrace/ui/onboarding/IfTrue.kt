package com.meltarix.portal.trackandtrace.ui.onboarding

/**
 * Runs [action] when [condition] holds.
 */
internal inline fun ifTrue(condition: Boolean, action: () -> Unit) {
    if (condition) {
        action()
    }
}
