package com.meltarix.portal.android.lib.appmon.events

/**
 * Name of an app monitoring event that reports a failure.
 */
data class ErrorEventName(val name: String)
