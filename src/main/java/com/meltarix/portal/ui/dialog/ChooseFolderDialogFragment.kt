/*
 * The dialog is created at once with an empty adapter, and loadFolders fills it in the fragment's
 * lifecycle scope. Account and folder reads run on the IO dispatcher; the folder list and adapter
 * rows are updated back on the main thread. The folders field matches the adapter rows position by
 * position, which is how a tapped row becomes a folder id.
 */
package com.meltarix.portal.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import de.web.mobile.android.mail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lets the user pick the folder that selected mails are moved to: the account's folders in their
 * sorted order, without the folder the mails are in and without drafts and outbox, which take no
 * moved mails. The choice goes to the parent fragment, or else to the activity.
 */
class ChooseFolderDialogFragment : DialogFragment() {

    interface OnFolderChosenInterface {
        fun onFolderChosen(targetFolderId: Long)
    }

    private var folders: List<FolderEntity> = emptyList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.select_dialog_item)
        // getOrNull ignores a tap whose position has no matching folder, such as one made while
        // the list is still loading.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.choose_folder_title)
            .setAdapter(adapter) { _, position -> folders.getOrNull(position)?.let { onChosen(it.id) } }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        loadFolders(adapter)
        return dialog
    }

    private fun loadFolders(adapter: ArrayAdapter<String>) {
        val args = requireArguments()
        val accountId = args.getLong(ARG_ACCOUNT_ID)
        val currentFolderId = args.getLong(ARG_CURRENT_FOLDER_ID)
        val context = requireContext().applicationContext
        // The coroutine is tied to the fragment lifecycle, so it is cancelled if the fragment is
        // destroyed before loading ends.
        lifecycleScope.launch {
            val targets = withContext(Dispatchers.IO) {
                // An account id with no stored account yields an empty list, which leaves the
                // dialog with no rows.
                val accountUuid = Preferences(context).getAccount(accountId)?.uuid ?: return@withContext emptyList()
                DatabaseModule.getRoomDatabaseComponent().mailDatabase.folderDao()
                    .getAllByAccountSorted(accountUuid)
                    .filter { isMoveTarget(it, currentFolderId) }
            }
            // folders is replaced together with the adapter rows, on the same thread, so a later
            // tap maps to the folder shown at that position.
            folders = targets
            adapter.clear()
            // Each level of depth adds four spaces; for example, depth 2 puts eight spaces before
            // the name.
            adapter.addAll(targets.map { INDENT.repeat(it.depth) + it.name })
        }
    }

    private fun onChosen(targetFolderId: Long) {
        // A parent fragment that implements the interface takes precedence over the activity. If
        // neither implements it, the choice is dropped.
        val listener = (parentFragment as? OnFolderChosenInterface) ?: activity as? OnFolderChosenInterface
        listener?.onFolderChosen(targetFolderId)
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "ChooseFolderDialogFragment.accountId"
        private const val ARG_CURRENT_FOLDER_ID = "ChooseFolderDialogFragment.currentFolderId"
        private const val INDENT = "    "

        /**
         * Types are compared with the IMAP drafts and outbox values; a folder of any other type
         * passes when its id differs from the current one.
         */
        internal fun isMoveTarget(folder: FolderEntity, currentFolderId: Long): Boolean =
            folder.id != currentFolderId &&
                folder.type != FolderType.ImapFolder.DRAFTS_VALUE &&
                folder.type != FolderType.ImapFolder.OUTBOX_VALUE

        /** A currentFolderId of -1 (no current folder) offers every folder. */
        @JvmStatic
        fun newInstance(accountId: Long, currentFolderId: Long): ChooseFolderDialogFragment =
            ChooseFolderDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_ACCOUNT_ID, accountId)
                    putLong(ARG_CURRENT_FOLDER_ID, currentFolderId)
                }
            }
    }
}
