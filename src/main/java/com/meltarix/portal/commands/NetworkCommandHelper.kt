package com.meltarix.portal.commands

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import java.io.IOException
import timber.log.Timber

/**
 * What the REST commands do with a failed request: the command gives up without its result and
 * the failure is logged by kind. A network failure (offline, timeout) is expected and only noted;
 * a login failure (the account must log in again) and any other failure are reported as errors.
 */
object NetworkCommandHelper {

    @JvmStatic
    fun handleRequestException(e: RequestException) {
        when (e.innerException) {
            is IOException -> Timber.i(e, "Request failed, no network")
            is LoginException -> Timber.w(e, "Request failed, login needed")
            else -> Timber.e(e, "Request failed")
        }
    }
}
