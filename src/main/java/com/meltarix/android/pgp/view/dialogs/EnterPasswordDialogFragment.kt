package com.meltarix.android.pgp.view.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.android.pgp.keychain.PublicKeySync
import de.web.mobile.android.mail.R

/**
 * Asks for the private key password of an account, optionally saying the last one was wrong. For
 * a key sync ([ARG_KEY_SYNC]) the answer goes to the activity as [PublicKeySync], else to the
 * activity as [PrivateKeyPasswordHandler] (mail decryption). Cancelling counts as no password.
 */
class EnterPasswordDialogFragment : DialogFragment() {

    private val args get() = requireArguments()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.pgp_enter_password_dialog, null)
        val passwordField = view.findViewById<EditText>(R.id.pgp_password)
        val rememberBox = view.findViewById<CheckBox>(R.id.pgp_remember_password)
        view.findViewById<View>(R.id.pgp_password_error).visibility =
            if (args.getBoolean(ARG_SHOW_ERROR)) View.VISIBLE else View.GONE
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.pgp_enter_password_title)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onPassword(passwordField.text.toString().takeIf { it.isNotEmpty() }, rememberBox.isChecked)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancelled() }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelled()
    }

    private fun onPassword(password: String?, remember: Boolean) {
        val requestFeedback = args.getBoolean(ARG_REQUEST_FEEDBACK)
        val importPublicKey = args.getBoolean(ARG_IMPORT_PUBLIC_KEY)
        val host = activity
        if (args.getBoolean(ARG_KEY_SYNC)) {
            (host as? PublicKeySync)?.onPasswordEntered(password, remember, requestFeedback, importPublicKey)
        } else if (host is PrivateKeyPasswordHandler) {
            if (password == null) {
                host.onNoPrivateKeyPasswordEntered(requestFeedback, importPublicKey)
            } else {
                host.onPrivateKeyPasswordEntered(password, remember, requestFeedback, REQUEST_CODE_DECRYPT, importPublicKey)
            }
        }
    }

    private fun onCancelled() {
        val requestFeedback = args.getBoolean(ARG_REQUEST_FEEDBACK)
        val importPublicKey = args.getBoolean(ARG_IMPORT_PUBLIC_KEY)
        val host = activity
        if (args.getBoolean(ARG_KEY_SYNC)) {
            (host as? PublicKeySync)?.onCancelPrivateKeyPassword(requestFeedback, importPublicKey)
        } else {
            (host as? PrivateKeyPasswordHandler)?.onNoPrivateKeyPasswordEntered(requestFeedback, importPublicKey)
        }
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "account_id"
        private const val ARG_SHOW_ERROR = "show_error"
        private const val ARG_KEY_SYNC = "key_sync"
        private const val ARG_REQUEST_FEEDBACK = "request_feedback"
        private const val ARG_IMPORT_PUBLIC_KEY = "import_public_key"
        const val REQUEST_CODE_DECRYPT = 1

        fun newInstance(
            accountId: Long,
            showError: Boolean,
            isKeySync: Boolean,
            requestFeedback: Boolean,
            isImportPublicKey: Boolean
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
