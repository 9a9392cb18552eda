package com.meltarix.portal.ui.foldermanagement.view

import android.content.Context
import android.os.Bundle
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import de.web.mobile.android.mail.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Asks before a folder leaves the background sync (its new mails then arrive only when the folder
 * is opened). Confirming switches the folder's sync off in the folder table, which the folder list
 * follows.
 */
class DisableSyncAlertDialogFragment : GenericDialogFragment() {

    override fun onPositiveButtonClicked() {
        val folderId = requireArguments().getLong(ARG_FOLDER_ID)
        // The dialog is gone before the write ends, so the write is not bound to its lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseModule.getRoomDatabaseComponent().mailDatabase.folderDao().updateFolderSyncState(folderId, false)
        }
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "DisableSyncAlertDialogFragment.accountId"
        private const val ARG_FOLDER_ID = "DisableSyncAlertDialogFragment.folderId"

        fun newInstance(accountId: Long, folderID: Long, context: Context): DisableSyncAlertDialogFragment =
            DisableSyncAlertDialogFragment().apply {
                arguments = getGenericArgsBundle(
                    R.string.folder_management_disable_sync_title,
                    R.string.folder_management_disable_sync_text,
                    R.string.folder_management_disable_sync_action,
                    android.R.string.cancel,
                    true,
                    context
                ).apply {
                    putLong(ARG_ACCOUNT_ID, accountId)
                    putLong(ARG_FOLDER_ID, folderID)
                }
            }
    }
}
