package com.meltarix.portal.util

/**
 * Tells LeakCanary which known leaks of the platform and libraries to ignore, in debug builds that
 * carry LeakCanary. This build carries no LeakCanary, so there is nothing to tell it.
 */
fun setLeakCanaryMatchers() = Unit
