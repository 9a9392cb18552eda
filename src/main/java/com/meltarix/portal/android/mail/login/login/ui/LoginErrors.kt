package com.meltarix.portal.android.mail.login.login.ui

import androidx.annotation.StringRes
import com.meltarix.portal.android.mail.login.R

/**
 * The message shown for an AutomaticAccountSetupException error type.
 */
@StringRes
internal fun loginErrorMessage(errorType: Int): Int = when (errorType) {
    0 -> R.string.login_error_wrong_credentials
    1 -> R.string.login_error_network
    2 -> R.string.login_error_no_provider
    4 -> R.string.login_error_account_locked
    5 -> R.string.login_error_account_exists
    6, 7 -> R.string.login_error_ssl
    10 -> R.string.login_error_ip_blocked
    11 -> R.string.login_error_server
    else -> R.string.login_error_generic
}

/**
 * Opens the app's start screen in a new task once an account is set up.
 */
internal fun android.app.Activity.openAppAfterLogin() {
    packageManager.getLaunchIntentForPackage(packageName)?.let {
        it.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(it)
    }
    setResult(android.app.Activity.RESULT_OK)
    finish()
}
