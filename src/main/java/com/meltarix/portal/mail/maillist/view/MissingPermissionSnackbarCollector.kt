/*
 * Shows a snackbar naming the email of an account that lacks a permission, with an action that
 * starts smart-permission onboarding for that account's UUID.
 */
package com.meltarix.portal.mail.maillist.view

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.R
import kotlinx.coroutines.flow.FlowCollector

class MissingPermissionSnackbarCollector(
    private val mailListFragment: MailListFragment
) : FlowCollector<MailListFragmentViewModel.AccountIdAndEmail> {

    override suspend fun emit(value: (MailListFragmentViewModel.AccountIdAndEmail)) {
        // The bar stays until dismissed; the binding must be non-null when a value arrives, and
        // the context only when the action is tapped.
        ColoredSnackbar.make(mailListFragment.binding!!.mailListSnackbarContainer, mailListFragment.getSnackBarMessage(value.accountEmail), Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.missing_permission_for_one_inbox_to_settings) {
                mailListFragment.mailListModuleAdapter.startOnBoardingForSmartPermission(mailListFragment.context!!, value.accountUUid)
            }
            .show()
    }
}
