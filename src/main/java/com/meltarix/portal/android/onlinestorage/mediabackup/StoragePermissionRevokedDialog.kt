/*
 * Builds a modal alert that can be closed only through one of its two buttons. The negative button
 * just closes it. The positive button opens the auto-upload preferences screen and then closes it.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity

import kotlin.jvm.JvmStatic

class StoragePermissionRevokedDialog : DialogFragment() {

    companion object {
        const val TAG = "StoragePermissionRevokedDialog"

        @JvmStatic
        fun newInstance(): StoragePermissionRevokedDialog = StoragePermissionRevokedDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment applies this fragment-level flag to the dialog it creates, so back
        // presses and outside taps do nothing.
        isCancelable = false

        val builder = MaterialAlertDialogBuilder(requireActivity()).apply {
            setTitle(R.string.cloud_autobackup_storage_permission_revoked_title)
            setMessage(R.string.cloud_autobackup_storage_permission_revoked_description)
            setCancelable(false)
            // dismissAllowingStateLoss closes the dialog even after the activity has saved its
            // state, where plain dismiss would throw.
            setNegativeButton(R.string.cloud_autobackup_storage_permission_revoked_negative_button) { _, _ ->
                dismissAllowingStateLoss()
            }
            setPositiveButton(R.string.cloud_autobackup_storage_permission_revoked_positive_button) { _, _ ->
                startActivity(AutouploadPreferencesActivity.getIntent(activity, null))
                dismissAllowingStateLoss()
            }
        }

        return builder.create()
    }
}
