package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

/**
 * The server's answer could not be written into the local resource tables.
 */
class LocalDataSyncFailedException(message: String, cause: Throwable? = null) : Exception(message, cause)
