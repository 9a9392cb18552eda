package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import java.io.IOException

/**
 * The slim client works for the host with the host's own credential and error types.
 */
typealias SmartDriveCredentials = com.meltarix.portal.cloud.SmartDriveCredentials

typealias SlimErrorType = com.meltarix.portal.cloud.SlimErrorType

private const val HTTP_INSUFFICIENT_STORAGE = 507
private const val HTTP_URI_TOO_LONG = 414

/**
 * How a failed slim request is reported back to the host.
 */
fun Throwable.toSlimErrorType(): SlimErrorType = when (this) {
    is SmartDriveException -> when {
        type.isNetworkException -> SlimErrorType.NETWORK
        statusCode == HTTP_INSUFFICIENT_STORAGE -> SlimErrorType.QUOTA_EXCEEDED
        statusCode == HTTP_URI_TOO_LONG -> SlimErrorType.NAME_TOO_LONG
        type == ErrorType.GENERAL_NAME_NOT_VALID -> SlimErrorType.NAME_NOT_VALID
        type == ErrorType.GENERAL_DUPLICATE_FOLDER -> SlimErrorType.FILE_NAME_CONFLICT
        else -> SlimErrorType.UNKNOWN
    }
    is IOException -> SlimErrorType.NETWORK
    else -> SlimErrorType.UNKNOWN
}
