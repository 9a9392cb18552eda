package com.meltarix.portal.android.mail.trackandtrace

/**
 * An orders or shipments request that did not give a usable answer.
 */
class TrackAndTraceException(message: String, cause: Throwable? = null) : Exception(message, cause)
