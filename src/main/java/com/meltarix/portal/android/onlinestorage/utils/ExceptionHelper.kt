package com.meltarix.portal.android.onlinestorage.utils

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import java.net.HttpURLConnection
import java.io.IOException
import timber.log.Timber

/**
 * Tells the user about a failed cloud request: a rejected login asks to log in again, everything else is a
 * snackbar with the error's message.
 */
class ExceptionHelper(
    private val cloudSnackbar: CloudSnackbar,
    private val accountManager: OnlineStorageAccountManager,
    private val hostApi: HostApi
) {

    /**
     * @param showLoginDialog whether a rejected login opens the dialog that leads to the host's login; without
     * it the user only reads the message
     */
    @JvmOverloads
    fun handleException(
        activity: Activity,
        view: View,
        exception: Throwable,
        fragmentManager: FragmentManager,
        showLoginDialog: Boolean = true
    ) {
        Timber.w(exception, "Cloud request failed")
        if (activity.isFinishing) {
            return
        }
        val type = when (exception) {
            is SmartDriveException -> exception.type
            is IOException -> ErrorType.GENERAL_NETWORK_CONNECTION_ERROR
            else -> ErrorType.UNKNOWN
        }
        val accountId = accountManager.selectedAccountId
        val loginRejected = exception is SmartDriveException && exception.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
        if (loginRejected && showLoginDialog && accountId != null && !fragmentManager.isStateSaved &&
            fragmentManager.findFragmentByTag(BadCredentialsDialog.TAG) == null
        ) {
            BadCredentialsDialog.newInstance(accountId, type).show(fragmentManager, BadCredentialsDialog.TAG)
        } else {
            cloudSnackbar.show(view, ErrorMessageHelper.getErrorMessage(type))
        }
    }
}
