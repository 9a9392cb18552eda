package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException

/**
 * Why a share link could not be kept among the account's connected shares.
 */
enum class ConnectingShareErrorType {
    /** The device could not reach the server. */
    NETWORK,

    /** The account holds as many connected shares as it may (the server answers 409). */
    LIMIT_REACHED,
    UNKNOWN;

    companion object {
        private const val HTTP_CONFLICT = 409

        @JvmStatic
        fun fromThrowable(throwable: Throwable): ConnectingShareErrorType = when {
            throwable !is SmartDriveException -> UNKNOWN
            throwable.type.isNetworkException -> NETWORK
            throwable.statusCode == HTTP_CONFLICT -> LIMIT_REACHED
            else -> UNKNOWN
        }
    }
}
