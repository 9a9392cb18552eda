package com.meltarix.portal.android.lib.sentrythrottling

/**
 * eventCount: how often the event was held back before this call; shouldSend: whether it is
 * reported now.
 */
data class CaptureResult(val eventCount: Long, val shouldSend: Boolean)
