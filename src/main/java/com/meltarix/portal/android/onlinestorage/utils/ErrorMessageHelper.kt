/*
 * Maps each kind of failed cloud request to the string resource the user is shown. ExceptionHelper
 * calls it for a snackbar's text after turning the exception into an ErrorType, so failures it
 * cannot classify arrive here as UNKNOWN.
 */
package com.meltarix.portal.android.onlinestorage.utils

import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType

/**
 * The message the user reads for a failed cloud request.
 */
object ErrorMessageHelper {

    /**
     * JvmStatic lets Java callers write ErrorMessageHelper.getErrorMessage without INSTANCE. The
     * when has no else, so every ErrorType value has its own branch, and a new value fails to
     * compile until it gets a message here.
     */
    @JvmStatic
    @StringRes
    fun getErrorMessage(errorType: ErrorType): Int = when (errorType) {
        ErrorType.GENERAL_NETWORK_CONNECTION_ERROR -> R.string.cloud_error_no_connection
        ErrorType.NETWORK_RESPONSE_NOT_FOUND -> R.string.cloud_error_not_found
        ErrorType.GENERAL_EXPIRED_UPLOAD_URL -> R.string.cloud_error_upload_expired
        ErrorType.GENERAL_DUPLICATE_FOLDER -> R.string.cloud_error_duplicate_name
        ErrorType.GENERAL_NAME_NOT_VALID -> R.string.cloud_name_not_valid
        ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR -> R.string.cloud_error_partial
        ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE -> R.string.cloud_error_disk_full
        ErrorType.GENERAL_DATA_INCONSISTENT -> R.string.cloud_error_data_inconsistent
        ErrorType.UNKNOWN -> R.string.cloud_unexpected_error
    }
}
