package com.meltarix.portal.android.securityverification.ui

import androidx.annotation.StringRes
import com.meltarix.portal.android.securityverification.R

/**
 * A failed step of the verification: its tracking label and the message shown to the user.
 */
enum class SecurityVerificationError(val trackingErrLabel: String, @StringRes val messageResId: Int) {
    FETCH_METADATA_ERROR("errtype=fetch_metadata", R.string.security_notification_generic_error),
    CONFIRM_LOGIN_ERROR("errtype=confirm_login", R.string.security_notification_generic_error),
    BLOCK_LOGIN_ERROR("errtype=block_login", R.string.security_notification_generic_error),
    CHANGE_PASSWORD_ERROR("errtype=change_password", R.string.security_notification_generic_error),
}
