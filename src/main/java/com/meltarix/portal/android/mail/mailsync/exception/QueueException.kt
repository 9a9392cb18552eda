package com.meltarix.portal.android.mail.mailsync.exception

/**
 * A queued mail operation failed. A permanent failure ends the operation; any other is retried.
 */
class QueueException @JvmOverloads constructor(
    message: String?,
    private val permanentFailure: Boolean,
    cause: Throwable? = null
) : Exception(message, cause) {

    fun isPermanentFailure(): Boolean = permanentFailure
}
