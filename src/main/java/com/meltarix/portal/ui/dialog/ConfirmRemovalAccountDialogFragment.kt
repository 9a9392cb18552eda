package com.meltarix.portal.ui.dialog

import android.os.Bundle
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import de.web.mobile.android.mail.R

/**
 * Asks before an account is removed from this device (its mails and settings here go, the account
 * itself stays). The answer goes to the parent fragment, or else to the activity.
 */
class ConfirmRemovalAccountDialogFragment : GenericDialogFragment() {

    interface AccountRemovalConfirmationListener {
        fun onAccountRemovalConfirmed(accountUuid: String)

        fun onAccountRemovalCanceled(accountUuid: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val args = requireArguments()
        // The texts need a context, so they join the arguments here rather than in newInstance.
        args.putAll(
            getGenericArgsBundle(
                getString(R.string.account_settings_menu_remove_account),
                getString(R.string.remove_account_confirmation_text, args.getString(ARG_ACCOUNT_EMAIL)),
                getString(R.string.remove_account_confirmation_action),
                getString(android.R.string.cancel),
                true,
            ),
        )
        super.onCreate(savedInstanceState)
    }

    override fun onPositiveButtonClicked() {
        listener()?.onAccountRemovalConfirmed(requireArguments().getString(ARG_ACCOUNT_UUID).orEmpty())
    }

    override fun onNegativeButtonClicked() {
        listener()?.onAccountRemovalCanceled(requireArguments().getString(ARG_ACCOUNT_UUID).orEmpty())
    }

    private fun listener(): AccountRemovalConfirmationListener? =
        (parentFragment as? AccountRemovalConfirmationListener) ?: activity as? AccountRemovalConfirmationListener

    companion object {
        private const val ARG_ACCOUNT_UUID = "ConfirmRemovalAccountDialogFragment.accountUuid"
        private const val ARG_ACCOUNT_EMAIL = "ConfirmRemovalAccountDialogFragment.accountEmail"

        @JvmStatic
        fun newInstance(accountUuid: String, accountEmail: String?): ConfirmRemovalAccountDialogFragment =
            ConfirmRemovalAccountDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ACCOUNT_UUID, accountUuid)
                    putString(ARG_ACCOUNT_EMAIL, accountEmail)
                }
            }
    }
}
