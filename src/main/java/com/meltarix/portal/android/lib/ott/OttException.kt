package com.meltarix.portal.android.lib.ott

/**
 * The one-time-token service could not be reached or refused the request.
 */
class OttException(message: String, cause: Throwable? = null) : Exception(message, cause)
