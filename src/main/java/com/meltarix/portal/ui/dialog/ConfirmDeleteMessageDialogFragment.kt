/*
 * Builds a delete confirmation from string resource ids through getGenericArgsBundle, choosing the
 * single or multiple mail text, and passes a positive answer to whichever host implements
 * OnDeleteDialogListener.
 */
package com.meltarix.portal.ui.dialog

import android.content.Context
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import de.web.mobile.android.mail.R

/**
 * Asks before the selected mail or mails are deleted; shown while [ConfirmDeletePreferences]
 * says so. The host (parent fragment or activity) deletes on confirmation.
 */
class ConfirmDeleteMessageDialogFragment : GenericDialogFragment() {

    interface OnDeleteDialogListener {
        fun directlyDeleteSelectedMails()
    }

    override fun onPositiveButtonClicked() {
        // The parent fragment is asked first, then the activity; if neither implements the
        // listener, the click does nothing and no mail is deleted.
        val listener = (parentFragment as? OnDeleteDialogListener) ?: activity as? OnDeleteDialogListener
        listener?.directlyDeleteSelectedMails()
    }

    companion object {
        /**
         * JvmOverloads gives Java callers a two-argument form in which multipleMails is false, so
         * the single mail text is shown.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            cancelable: Boolean,
            context: Context,
            multipleMails: Boolean = false,
        ): ConfirmDeleteMessageDialogFragment = ConfirmDeleteMessageDialogFragment().apply {
            arguments = getGenericArgsBundle(
                R.string.delete_confirmation_title,
                if (multipleMails) R.string.delete_confirmation_text_multiple else R.string.delete_confirmation_text_single,
                R.string.delete_action,
                android.R.string.cancel,
                cancelable,
                context,
            )
        }
    }
}
