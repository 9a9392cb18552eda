/*
 * Shows a "login failed" alert for an account whose credentials were rejected, with the message
 * chosen from the error type. The account id and error type travel in the fragment arguments set
 * by newInstance, so they are restored when the fragment is recreated. Dependencies are injected
 * in onCreateDialog, and the positive button passes the account back to the host as a
 * token-expired event.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.app.Dialog
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType

import javax.inject.Inject

import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class BadCredentialsDialog : DialogFragment() {

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before the button callback touches the lateinit fields, which would otherwise
        // throw UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)

        val id = arguments?.getParcelable<AccountId>(KEY_ACCOUNT_ID)
        // The cast is non-null, so a dialog built without newInstance, lacking the error code,
        // throws here.
        val errorCode = arguments?.getSerializable(KEY_ERROR_CODE) as ErrorType

        return MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.alert_title_login_failed)
            setMessage(ErrorMessageHelper.getErrorMessage(errorCode))
            // Without an account id, the button does nothing beyond the dialog's usual dismiss.
            setPositiveButton(R.string.cloud_txt_login) { _, _ ->
                id?.let {
                    onClickPositiveButton(it, errorCode)
                }
            }
        }.create()
    }

    private fun onClickPositiveButton(accountId: AccountId, errorCode: ErrorType) {
        // An unknown account id is ignored. The host receives the enum ordinal, so reordering
        // ErrorType constants changes the number it gets.
        onlineStorageAccountManager.getAccount(accountId)?.let {
            hostApi.getModuleAccountEvents()
                .onTokenExpired(requireActivity(), it.toHostAccount(), errorCode.ordinal)
        }
    }

    companion object {

        const val KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID"
        const val KEY_ERROR_CODE = "KEY_ERROR_CODE"

        const val TAG = "BadCredentialsAlertDialog"

        /**
         * Both values go into the arguments bundle rather than fields, which is what lets
         * onCreateDialog read them again after recreation.
         */
        @JvmStatic
        fun newInstance(accountId: AccountId, errorCode: ErrorType): BadCredentialsDialog {
            return BadCredentialsDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ACCOUNT_ID, accountId)
                    putSerializable(KEY_ERROR_CODE, errorCode)
                }
            }
        }
    }
}
