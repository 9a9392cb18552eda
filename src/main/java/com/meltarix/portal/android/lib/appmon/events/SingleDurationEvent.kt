package com.meltarix.portal.android.lib.appmon.events

/**
 * How long one step took, in milliseconds.
 */
data class SingleDurationEvent(
    val name: String,
    val durationMillis: Long,
) : AppMonEvent() {
    override val eventName: String get() = name
    override val parameters: Map<String, String> get() = emptyMap()
}
