/*
 * Shows a Material alert that cannot be dismissed by back press or an outside touch, built from
 * the storage-permission-revoked string resources. The negative button only closes the dialog. The
 * positive button forwards to the parent fragment's onGrantStoragePermissions, but only when the
 * fragment that hosts this dialog implements StoragePermissionRevokedDialogActionListeners.
 */
package com.meltarix.portal.mail.maillist.view

import android.app.Dialog
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.mail.maillist.R

@StabilityInferred(parameters = 1)
internal class StoragePermissionRevokedDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both this fragment flag and the builder flag below are set, so only the two buttons can
        // close the dialog.
        isCancelable = false

        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setTitle(R.string.autobackup_storage_permission_revoked_title)
        builder.setMessage(R.string.autobackup_storage_permission_revoked_description)
        builder.setCancelable(false)

        // Using the state-loss variant avoids an IllegalStateException when the click arrives
        // after the host has saved its state.
        builder.setNegativeButton(R.string.autobackup_storage_permission_revoked_negative_button) { _, _ ->
            dismissAllowingStateLoss()
        }

        builder.setPositiveButton(R.string.autobackup_storage_permission_revoked_positive_button) { _, _ ->
            val parentFragment = parentFragment
            // Only the parent fragment is checked, never the activity. If the dialog was shown
            // from an activity's fragment manager, the click does nothing beyond the dialog's
            // default dismissal.
            if (parentFragment is StoragePermissionRevokedDialogActionListeners) {
                parentFragment.onGrantStoragePermissions()
            }
        }

        return builder.create()
    }

    companion object {

        const val TAG = "StoragePermissionRevokedDialog"

        @JvmStatic
        fun newInstance(): StoragePermissionRevokedDialog {
            return StoragePermissionRevokedDialog()
        }
    }
}
