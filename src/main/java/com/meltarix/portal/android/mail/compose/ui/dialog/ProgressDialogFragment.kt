/*
 * Shows a non-cancelable dialog with a title and the Compose progress spinner. The title comes
 * from a string resource id passed through the fragment arguments. newInstance stores the id and
 * marks the fragment retained, onCreate reads the id back, and onCreateDialog builds the dialog.
 * onDestroyView detaches the dismiss listener so that a retained instance outlives its view.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber

/**
 * Simple progressdialog
 */
class ProgressDialogFragment : DialogFragment() {

    /**
     * String resource id for the title; onCreate replaces the 0 default before onCreateDialog
     * passes it to getString.
     */
    private var message = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, so construction
        // must go through newInstance.
        message = requireArguments().getInt(ARG_MESSAGE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(getString(message))
        builder.setView(requireContext().createProgressComposeView())
        builder.setCancelable(false)

        return builder.show()
    }

    /*
     * Clears the dismiss listener when the dialog is retained
     */
    override fun onDestroyView() {
        // Without this, dismissing the old dialog during view teardown would run the fragment's
        // dismiss handling and remove the retained fragment.
        if (dialog != null && retainInstance) {
            dialog!!.setOnDismissListener(null)
        }
        super.onDestroyView()
    }

    /**
     * Forwards to [DialogFragment.show].
     * If the fragment manager throws an [IllegalStateException], it is logged
     * with [Timber.w] instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Timber.w(e, "trying to show progressdialog")
        }
    }

    companion object {
        const val TAG = "progressdialog"
        const val ARG_MESSAGE = "message"
        const val SHOW_PROGRESS = true
        const val HIDE_PROGRESS = false

        @JvmStatic
        fun newInstance(message: Int): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_MESSAGE, message)
            fragment.arguments = bundle
            fragment.retainInstance = true
            return fragment
        }
    }
}
