package com.meltarix.portal.android.lib.appmon.events

/**
 * An app monitoring event: a monitoring event, an error (with an optional reason) or a measured
 * duration ([SingleDurationEvent]), each with optional key-value parameters.
 */
sealed class AppMonEvent {
    abstract val eventName: String
    abstract val parameters: Map<String, String>

    data class Monitoring(
        val name: MonitoringEventName,
        override val parameters: Map<String, String> = emptyMap(),
    ) : AppMonEvent() {
        override val eventName: String get() = name.name
    }

    data class Error(
        val name: ErrorEventName,
        val reason: String? = null,
        override val parameters: Map<String, String> = emptyMap(),
    ) : AppMonEvent() {
        override val eventName: String get() = name.name
    }
}
