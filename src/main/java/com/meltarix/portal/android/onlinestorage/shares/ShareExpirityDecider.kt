package com.meltarix.portal.android.onlinestorage.shares

/**
 * Decides from a share's expiration time whether the share never expires or has expired.
 * A share without expiry carries a time of zero or below (the share link screen uses -1).
 */
class ShareExpirityDecider(private val now: () -> Long = System::currentTimeMillis) {

    fun isEverlasting(expirationTimeInMillis: Long): Boolean = expirationTimeInMillis <= 0L

    /**
     * A share that never expires is never expired; otherwise it is expired once its time has passed.
     */
    fun isExpired(expirationTimeInMillis: Long): Boolean =
        !isEverlasting(expirationTimeInMillis) && expirationTimeInMillis < now()
}
