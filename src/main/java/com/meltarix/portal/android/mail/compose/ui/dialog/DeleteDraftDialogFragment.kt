/*
 * Asks the user to confirm deleting a draft in a dialog that can't be cancelled, with a checkbox
 * to skip future confirmations. The host activity must implement Listener, and deletion happens
 * only through its deleteDraft. The skip choice is read and saved through
 * DeleteDraftDialogPreferences. Once it is stored as false, attaching deletes the draft at once
 * and finishes the activity without showing the dialog.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.compose.R

class DeleteDraftDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "DeleteDraftDialogFragment"
        fun newInstance() = DeleteDraftDialogFragment()
    }

    private val deleteDraftDialogPreferences by lazy { DeleteDraftDialogPreferences(requireActivity()) }

    private lateinit var checkbox: CheckBox

    private var listener: Listener? = null

    /**
     * Each access inflates a new layout and rebinds checkbox to it. onCreateDialog reads this
     * once, so checkbox is set before the positive button can run.
     */
    private val customView: View
        get() {
            val composeDialogDeleteConfirmation = LayoutInflater.from(context).inflate(R.layout.compose_dialog_delete_confirmation, null)
            checkbox = composeDialogDeleteConfirmation.findViewById(R.id.composeDontShowAgain)
            return composeDialogDeleteConfirmation
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the host does not implement Listener, so listener is never null after this
        // line.
        listener = context as? Listener ?: throw IllegalStateException("OnDraftChangedListener is not implemented")

        if (!deleteDraftDialogPreferences.showDeleteDraftDialog) {
            listener?.deleteDraft()
            dismiss()
            activity?.finish()
        }
    }

    private fun onPositiveButtonClicked() {
        listener?.deleteDraft()
        // A checked box stores false, so the next attach skips the dialog entirely.
        deleteDraftDialogPreferences.showDeleteDraftDialog = !checkbox.isChecked
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themedContext = requireContext()
        val resources = themedContext.resources
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireActivity())
        alertDialogBuilder.setTitle(resources.getString(R.string.compose_dialog_confirm_delete_title))
        alertDialogBuilder.setMessage(resources.getString(R.string.compose_dialog_confirm_delete_message))
        alertDialogBuilder.setNegativeButton(resources.getString(R.string.compose_dialog_confirm_delete_cancel_button)) { _, _ -> dismiss() }
        alertDialogBuilder.setPositiveButton(resources.getString(R.string.compose_dialog_confirm_delete_confirm_button)) { _, _ -> onPositiveButtonClicked() }
        // This is set on both the builder and the created dialog, and touching outside is ignored,
        // so only the two buttons close the dialog.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setView(customView)
        return alertDialogBuilder.create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    interface Listener {
        fun deleteDraft()
    }
}
