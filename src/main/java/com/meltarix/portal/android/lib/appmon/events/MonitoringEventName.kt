package com.meltarix.portal.android.lib.appmon.events

/**
 * Name of an app monitoring event that reports something that went as expected.
 */
data class MonitoringEventName(val name: String)
