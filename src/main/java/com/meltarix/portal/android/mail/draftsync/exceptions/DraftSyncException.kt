package com.meltarix.portal.android.mail.draftsync.exceptions

/**
 * A draft or its files could not be stored, read or synced.
 */
class DraftSyncException(message: String, cause: Throwable?) : Exception(message, cause)
