/*
 * Asks for a password and whether to save it, then sends the answer to the hosting activity; the
 * keySync argument picks which interface receives it. newInstance puts every option into the
 * arguments bundle, so the options survive recreation, and the getters read them back on each use.
 * OK sends the typed text, with empty text turned into null, plus the checkbox state. Cancel goes
 * through onCancel. A host that implements neither interface gets no answer.
 */
package com.meltarix.android.pgp.view.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.android.pgp.R
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.android.pgp.keychain.PublicKeySync

/**
 * Asks for the private key password. Opened for a key sync, it answers the hosting activity as a
 * [PublicKeySync]; opened for decrypting a mail, as a [PrivateKeyPasswordHandler]. Cancelling
 * reports that no password was given.
 */
class EnterPasswordDialogFragment : DialogFragment() {

    /**
     * Each getter reads the arguments on every access; requireArguments throws if the fragment was
     * made without newInstance.
     */
    private val isKeySync get() = requireArguments().getBoolean(ARG_KEY_SYNC)
    private val requestFeedback get() = requireArguments().getBoolean(ARG_REQUEST_FEEDBACK)
    private val isImportPublicKey get() = requireArguments().getBoolean(ARG_IMPORT_PUBLIC_KEY)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val passwordView = EditText(context).apply {
            hint = context.getString(R.string.pgp_enter_password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // showError marks the field with the wrong-password message as soon as the dialog
            // opens.
            if (requireArguments().getBoolean(ARG_SHOW_ERROR)) {
                error = context.getString(R.string.pgp_error_wrong_password)
            }
        }
        val saveView = CheckBox(context).apply { setText(R.string.pgp_enter_password_save) }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Converts 20 dp to pixels for the sides, with half of that at the top. For example,
            // at density 2.0 this gives 40 px sides and 20 px top.
            val padding = (20 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, 0)
            addView(passwordView)
            addView(saveView)
        }
        // The negative button calls cancel(), not dismiss(), so it reaches onCancel and reports
        // the same way as the back key.
        return MaterialAlertDialogBuilder(context)
            .setTitle(R.string.pgp_enter_password_title)
            .setView(content)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onPassword(passwordView.text.toString().takeIf { it.isNotEmpty() }, saveView.isChecked)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
            .create()
    }

    /**
     * For a key sync this reports onCancelPrivateKeyPassword; for decryption it reports
     * onNoPrivateKeyPasswordEntered.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        val host = activity
        if (isKeySync) {
            (host as? PublicKeySync)?.onCancelPrivateKeyPassword(requestFeedback, isImportPublicKey)
        } else {
            (host as? PrivateKeyPasswordHandler)?.onNoPrivateKeyPasswordEntered(requestFeedback, isImportPublicKey)
        }
    }

    /**
     * For a key sync the password is passed on even when null. For decryption, null means no
     * password was given, and a real password is sent with NO_REQUEST_CODE (-1).
     */
    private fun onPassword(password: String?, save: Boolean) {
        val host = activity
        if (isKeySync) {
            (host as? PublicKeySync)?.onPasswordEntered(password, save, requestFeedback, isImportPublicKey)
        } else if (password == null) {
            (host as? PrivateKeyPasswordHandler)?.onNoPrivateKeyPasswordEntered(requestFeedback, isImportPublicKey)
        } else {
            (host as? PrivateKeyPasswordHandler)
                ?.onPrivateKeyPasswordEntered(password, save, requestFeedback, NO_REQUEST_CODE, isImportPublicKey)
        }
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "accountId"
        private const val ARG_SHOW_ERROR = "showError"
        private const val ARG_KEY_SYNC = "keySync"
        private const val ARG_REQUEST_FEEDBACK = "requestFeedback"
        private const val ARG_IMPORT_PUBLIC_KEY = "importPublicKey"
        private const val NO_REQUEST_CODE = -1

        /**
         * [showError] says the last password was wrong; [isKeySync] picks whom the answer goes to.
         */
        @JvmStatic
        fun newInstance(
            accountId: Long,
            showError: Boolean,
            isKeySync: Boolean,
            requestFeedback: Boolean,
            isImportPublicKey: Boolean,
        ) = EnterPasswordDialogFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_ACCOUNT_ID, accountId)
                putBoolean(ARG_SHOW_ERROR, showError)
                putBoolean(ARG_KEY_SYNC, isKeySync)
                putBoolean(ARG_REQUEST_FEEDBACK, requestFeedback)
                putBoolean(ARG_IMPORT_PUBLIC_KEY, isImportPublicKey)
            }
        }
    }
}
