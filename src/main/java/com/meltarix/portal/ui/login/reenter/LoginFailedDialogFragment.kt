/*
 * Shows a dialog that cannot be dismissed, telling the user their login for one account failed and
 * offering two ways out: re-enter the credentials or remove the account. newInstance stores only
 * the account id in the arguments, and onCreate injects the dependencies before reading that id
 * back. Each button handler then loads the Account from Preferences again by that id. The positive
 * button opens either a web re-login screen or the password screen, depending on a feature flag.
 * The negative button removes the account in a coroutine on the injected dispatcher.
 */
package com.meltarix.portal.ui.login.reenter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Type
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dialog to tell the user that his login failed and asks for a new password.
 */
class LoginFailedDialogFragment : GenericDialogFragment() {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var accountRemover: AccountRemover

    @Inject
    lateinit var crashManager: CrashManager

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Dispatcher for the scope that onNegativeButtonClicked creates to run account removal.
     */
    @Inject
    lateinit var coroutineContext: CoroutineDispatcher

    /**
     * Stays 0 when the arguments lack EXTRA_ACCOUNT_ID; otherwise set from the arguments in
     * onCreate.
     */
    private var accountId: Long = 0

    override fun getTheme(): Int {
        return R.style.Theme_MaterialAlertDialog_Rounded
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance, with its injected fields and accountId, when the host activity is
        // recreated.
        retainInstance = true
        // Injection has to come before onCreateDialog, which reads preferences.
        ComponentProvider.getApplicationComponent().inject(this)

        // The key is checked first, so the fallback value only applies if the stored value is not
        // a long.
        if (requireArguments().containsKey(EXTRA_ACCOUNT_ID)) {
            accountId = requireArguments().getLong(EXTRA_ACCOUNT_ID, -333L)
        }

        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This base dialog is returned unchanged only when the fragment has no activity.
        val dialog = super.onCreateDialog(savedInstanceState)

        val activity = activity
        if (activity != null) {
            val account = preferences.getAccount(accountId)!!
            val builder = MaterialAlertDialogBuilder(requireActivity(), theme)
            builder.setTitle(requireActivity().getString(R.string.reenter_password_dialog_title))
            // The message is formatted with the account's email and the brand string.
            builder.setMessage(requireActivity().getString(R.string.reenter_password_dialog_text, account.email, getString(R.string.brand)))
            builder.setNegativeButton(
                requireActivity().getString(R.string.reenter_password_dialog_button_delete)
            ) { _, _ -> onNegativeButtonClicked() }
            builder.setPositiveButton(requireActivity().getString(R.string.reenter_password_dialog_button_reenter)) { _, _ -> onPositiveButtonClicked() }
            // Cancelable is turned off on both the builder and the built dialog. Together with the
            // touch-outside setting and the key listener, this leaves the two buttons as the only
            // way to close the dialog.
            builder.setCancelable(false)
            val createdDialog = builder.create()
            createdDialog.setCancelable(false)
            createdDialog.setCanceledOnTouchOutside(false)
            // swallow the back key so the dialog can only be left through its buttons
            createdDialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK })
            return createdDialog
        }
        return dialog
    }

    @Suppress("DEPRECATION")
    override fun onPositiveButtonClicked() {
        // The account is looked up again at click time; if it is gone, nothing is started or
        // tracked.
        getAccount()?.let {
            // With WEB_RELOGIN on, the intent carries the login name and brand to
            // CodeGrantActivity; with it off, the whole Account goes to EnterPasswordActivity.
            val intent = if (featureManager.isFeatureEnabled(FeatureEnum.WEB_RELOGIN)) {
                CodeGrantActivity.getReLoginIntent(requireContext(), it.loginName, it.euebrand)
            } else {
                EnterPasswordActivity.createIntent(requireActivity(), it)
            }
            requireActivity().startActivity(intent)
            trackerHelper.callTracker(it.id, MailTrackerSections.CLICK_LOGIN_FAILED_DIALOG_REENTER_PASSWORD)
        }
    }

    private fun getAccount(): Account? {
        return preferences.getAccount(accountId)
    }

    override fun onNegativeButtonClicked() {
        getAccount()?.let {
            // A new scope is created on each click and is not tied to this fragment, so removal
            // keeps running after the dialog closes.
            CoroutineScope(coroutineContext).launch {
                // The breadcrumb is added before the removal, so crash reports raised during
                // removal include it.
                crashManager.addBreadcrumb(
                    GenericBreadcrumb(
                        category = Type.USER,
                        message = "Login failed: Initiate remove account",
                        subCategory = "AMAIL-32406"
                    )
                )
                accountRemover.removeAccount(it.uuid)
            }
            // Runs right after launching the coroutine, without waiting for the removal to finish.
            trackerHelper.callTracker(it.id, MailTrackerSections.CLICK_LOGIN_FAILED_DIALOG_REMOVE_ACCOUNT)
        }
    }

    companion object {

        /**
         * LogoutEventManager looks up this tag to avoid stacking a second dialog for the same
         * failure.
         */
        const val WRONG_PASSWORD_TAG = "WrongPasswordDialogFragment"

        const val EXTRA_ACCOUNT_ID = "Extra_Account_ID"

        /**
         * Create a new instance of a LoginFailedDialogFragment, providing "account" as an
         * argument.
         */
        fun newInstance(account: Account): DialogFragment {
            val fragment = LoginFailedDialogFragment()

            val args = Bundle()
            // Only the id is stored; the Account is reloaded from Preferences whenever it is
            // needed.
            args.putLong(EXTRA_ACCOUNT_ID, account.id)
            fragment.arguments = args

            return fragment
        }
    }
}
