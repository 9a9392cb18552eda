/*
 * Shows a confirmation dialog asking whether to switch to the identity given in its arguments. The
 * dialog must be created through newInstance so that the identity is stored in the arguments. The
 * host activity must implement AskForAccountChangeResult. Confirming dismisses the dialog and then
 * passes the identity to the activity; cancelling only dismisses it.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity

class AskForAccountChangeDialog : DialogFragment() {

    private lateinit var askForAccountChangeResult: AskForAccountChangeResult

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the host activity does not implement AskForAccountChangeResult, so
        // the dialog cannot be built without such a host.
        askForAccountChangeResult = activity as AskForAccountChangeResult
        val identitySwitchRequest = requireArguments().getParcelable<ComposeIdentity>(IDENTITY)
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.compose_dialog_ask_for_account_change_title)
            .setMessage(R.string.compose_dialog_ask_for_account_change_text)
            .setPositiveButton(
                R.string.compose_dialog_ask_for_account_change_positive_button_text
            ) { _, _ ->
                dismissAllowingStateLoss()
                // If the arguments hold no identity, confirming only closes the dialog and the
                // activity is never called.
                if (identitySwitchRequest != null) {
                    askForAccountChangeResult.changeAccountAndDiscardAttachments(identitySwitchRequest)
                }
            }
            .setNegativeButton(
                R.string.compose_dialog_ask_for_account_change_negative_button_text
            ) { _, _ ->
                dismissAllowingStateLoss()
            }
            .create()
    }

    interface AskForAccountChangeResult {
        fun changeAccountAndDiscardAttachments(composeIdentity: ComposeIdentity)
    }

    companion object {

        fun newInstance(composeIdentity: ComposeIdentity): AskForAccountChangeDialog {
            val args = Bundle()
            args.putParcelable(IDENTITY, composeIdentity)
            return AskForAccountChangeDialog().apply {
                arguments = args
            }
        }

        /**
         * The same key is used for writing in newInstance and reading in onCreateDialog.
         */
        private const val IDENTITY = "identity"
    }
}
