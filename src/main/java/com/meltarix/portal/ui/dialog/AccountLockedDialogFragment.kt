/*
 * Builds on GenericDialogFragment. newInstance fills the generic argument bundle with the title,
 * text and button labels and adds the brand number. The positive button callback reads that number
 * back to build the help address.
 */
package com.meltarix.portal.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import de.web.mobile.android.mail.R
import timber.log.Timber

/**
 * Tells the user that the server locked the account; the positive button opens the help page
 * that explains how to unlock it, in the browser.
 */
class AccountLockedDialogFragment : GenericDialogFragment() {

    override fun onPositiveButtonClicked() {
        val brand = requireArguments().getInt(ARG_BRAND)
        // The brand int fills the format argument of account_locked_help_url, so the opened
        // address varies with the brand value.
        val url = getString(R.string.account_locked_help_url, brand)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // If no app can open the address, only a warning is logged; the user sees no message
            // and the dialog button does nothing visible.
            Timber.w(e, "No browser for the unlock help page")
        }
    }

    companion object {
        private const val ARG_BRAND = "AccountLockedDialogFragment.brand"

        @JvmStatic
        fun newInstance(brand: Int, context: Context): AccountLockedDialogFragment =
            AccountLockedDialogFragment().apply {
                arguments = getGenericArgsBundle(
                    R.string.account_locked_dialog_title,
                    R.string.account_locked_dialog_text,
                    R.string.account_locked_dialog_help,
                    android.R.string.cancel,
                    true,
                    context,
                ).apply { putInt(ARG_BRAND, brand) }
            }
    }
}
