/*
 * A non-cancelable dialog for one account, identified by the id stored in its arguments. Its only
 * button starts removing the account in a background coroutine, records the click with the tracker
 * and opens the login screen in a new task, without waiting for the removal to finish.
 */
package com.meltarix.portal.ui.login.reenter

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Type
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.login.LoginIntentHandler
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The stored refresh token of an account can't be decrypted (logout reason 22): the account has
 * to be removed and set up again.
 */
class CorruptedAccountDialogFragment : DialogFragment() {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var accountRemover: AccountRemover

    /**
     * The dispatcher for the removal coroutine. That coroutine is launched in a scope of its own,
     * so it is not tied to the dialog's lifecycle.
     */
    @Inject
    lateinit var coroutineContext: CoroutineDispatcher

    @Inject
    lateinit var crashManager: CrashManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onCreateDialog reads preferences.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If preferences no longer hold the account, the button only closes the dialog.
        val account = preferences.getAccount(requireArguments().getLong(EXTRA_ACCOUNT_ID))
        isCancelable = false
        return MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.corrupted_account_dialog_title)
            .setMessage(getString(R.string.corrupted_account_dialog_text, account?.email))
            .setPositiveButton(R.string.reenter_password_dialog_button_delete) { _, _ -> account?.let { removeAndLogIn(it) } }
            .create()
    }

    private fun removeAndLogIn(account: Account) {
        // The login intent is built from the application context, and the new-task flag starts the
        // login screen in a task of its own.
        val context = requireContext().applicationContext
        CoroutineScope(coroutineContext).launch {
            crashManager.addBreadcrumb(GenericBreadcrumb(category = Type.USER, message = "Corrupted account: remove account"))
            // Removal goes by uuid, while tracking uses the numeric id.
            accountRemover.removeAccount(account.uuid)
        }
        trackerHelper.callTracker(account.id, CLICK_REMOVE_ACCOUNT)
        startActivity(LoginIntentHandler.getIntent(context).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private const val EXTRA_ACCOUNT_ID = "Extra_Account_ID"
        private val CLICK_REMOVE_ACCOUNT = TrackerSection("click.corruptedaccount.removeaccount")

        fun newInstance(account: Account): DialogFragment =
            CorruptedAccountDialogFragment().apply {
                // Only the id is stored, so a recreated dialog looks the account up again.
                arguments = Bundle().apply { putLong(EXTRA_ACCOUNT_ID, account.id) }
            }
    }
}
