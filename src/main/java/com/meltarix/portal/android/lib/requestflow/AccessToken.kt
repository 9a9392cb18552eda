package com.meltarix.portal.android.lib.requestflow

/**
 * An access token and the time (epoch milliseconds) it expires at; 0 when unknown.
 */
data class AccessToken(val token: String, val expiryTime: Long)
