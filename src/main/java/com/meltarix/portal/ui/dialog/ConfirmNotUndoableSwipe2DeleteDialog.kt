package com.meltarix.portal.ui.dialog

import android.content.Context
import android.os.Bundle
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import de.web.mobile.android.mail.R

/**
 * Asks before a swipe deletes a mail for good (in trash or spam, where no undo exists). The
 * positive button deletes; the neutral answer "never ask again" deletes and stores that choice
 * through the callback given by the host.
 */
class ConfirmNotUndoableSwipe2DeleteDialog : GenericDialogFragment() {

    private var neverShowAgainCallback: Runnable? = null

    private val mailId: Long
        get() = requireArguments().getLong(ARG_MAIL_ID)

    private fun host(): OnConfirmUndoableSwipe =
        (parentFragment as? OnConfirmUndoableSwipe) ?: activity as OnConfirmUndoableSwipe

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as androidx.appcompat.app.AlertDialog
        // Only the instance created by newInstance holds the callback; a recreated one offers
        // the two plain buttons.
        neverShowAgainCallback?.let { callback ->
            dialog.setButton(
                android.content.DialogInterface.BUTTON_NEUTRAL,
                getString(R.string.swipe_delete_confirmation_never_ask_again),
            ) { _, _ ->
                callback.run()
                host().swipeConfirmed(mailId)
            }
        }
        return dialog
    }

    override fun onPositiveButtonClicked() {
        host().swipeConfirmed(mailId)
    }

    override fun onNegativeButtonClicked() {
        host().abortDeletion(mailId)
    }

    companion object {
        private const val ARG_MAIL_ID = "ConfirmNotUndoableSwipe2DeleteDialog.mailId"

        fun newInstance(
            context: Context,
            mailId: Long,
            neverShowAgainCallback: Runnable,
        ): ConfirmNotUndoableSwipe2DeleteDialog = ConfirmNotUndoableSwipe2DeleteDialog().apply {
            arguments = getGenericArgsBundle(
                R.string.swipe_delete_confirmation_title,
                R.string.swipe_delete_confirmation_text,
                R.string.delete_action,
                android.R.string.cancel,
                true,
                context,
            ).apply { putLong(ARG_MAIL_ID, mailId) }
            this.neverShowAgainCallback = neverShowAgainCallback
        }
    }
}
