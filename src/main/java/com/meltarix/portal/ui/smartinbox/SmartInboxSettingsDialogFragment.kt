package com.meltarix.portal.ui.smartinbox

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.web.mobile.android.mail.R

/**
 * Warns before smart inbox permissions are withdrawn. Confirming tells the hosting screen to reset
 * the permissions, dismissing it that the dialog was discarded; the host is a
 * [SmartInboxSettingsOverviewActivityCallback].
 */
class SmartInboxSettingsDialogFragment : DialogFragment() {

    private val callback: SmartInboxSettingsOverviewActivityCallback?
        get() = activity as? SmartInboxSettingsOverviewActivityCallback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(TITLE_KEY))
            .setMessage(arguments.getString(MESSAGE_KEY))
            .setPositiveButton(R.string.smart_inbox_settings_dialog_deactivate) { _, _ -> callback?.resetPermissions() }
            .setNegativeButton(R.string.smart_inbox_settings_dialog_cancel) { _, _ -> callback?.discardDialog() }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.discardDialog()
    }

    companion object {
        private const val MESSAGE_KEY = "SmartInboxSettingsDialogFragment.Message"
        private const val TITLE_KEY = "SmartInboxSettingsDialogFragment.Title"

        /** The texts are resolved with [context] now; a null [titleRes] shows no title. */
        fun newInstance(@StringRes messageRes: Int, @StringRes titleRes: Int?, context: Context) =
            SmartInboxSettingsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE_KEY, context.getString(messageRes))
                    putString(TITLE_KEY, titleRes?.let(context::getString))
                }
            }
    }
}
