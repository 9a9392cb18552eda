/*
 * A DialogFragment that shows a title, a message and a spinning ProgressBar. newInstance stores
 * the two texts in the fragment arguments, and onCreateDialog reads them back, so a dialog the
 * fragment manager recreates shows the same texts.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Blocks the folder screen while a folder is created, renamed, moved or deleted on the server.
 * It cannot be cancelled; the screen dismisses it when the operation ends.
 */
class FolderOperationProgressDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        // Converts dp to pixels: with 16 dp and a density of 2.0, the spinner gets 32 px of
        // padding on every side.
        val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
        val progress = ProgressBar(requireContext()).apply { setPadding(padding, padding, padding, padding) }
        // requireArguments throws if the dialog was not built through newInstance.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(requireArguments().getString(ARG_TITLE))
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setView(progress)
            .create()
    }

    companion object {
        private const val ARG_TITLE = "FolderOperationProgressDialog.title"
        private const val ARG_MESSAGE = "FolderOperationProgressDialog.message"
        private const val PADDING_DP = 16

        fun newInstance(title: String, message: String): FolderOperationProgressDialog =
            FolderOperationProgressDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                }
            }
    }
}
