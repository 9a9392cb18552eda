package com.meltarix.portal.ui.dialog

import android.os.Bundle
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import de.web.mobile.android.mail.R

/**
 * Asks before a folder is deleted. The text says what goes with it: its mails (moved to the trash,
 * or gone for good inside the trash) and, where the account has sub folders, its sub folders.
 */
class ConfirmDeleteFolderDialogFragment : GenericDialogFragment() {

    interface ConfirmDeleteCallback {
        fun deleteFolder(folderId: Long)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val args = requireArguments()
        val text = getString(
            if (args.getBoolean(ARG_IN_TRASH)) R.string.delete_folder_text_in_trash else R.string.delete_folder_text,
            args.getString(ARG_FOLDER_NAME),
        )
        val subFolderText = if (args.getBoolean(ARG_SUB_FOLDERS)) " " + getString(R.string.delete_folder_text_sub_folders) else ""
        // The texts need a context, so they join the arguments here rather than in newInstance.
        args.putAll(
            getGenericArgsBundle(
                getString(R.string.delete_folder_title),
                text + subFolderText,
                getString(R.string.delete_action),
                getString(android.R.string.cancel),
                true,
            ),
        )
        super.onCreate(savedInstanceState)
    }

    override fun onPositiveButtonClicked() {
        val callback = (parentFragment as? ConfirmDeleteCallback) ?: activity as? ConfirmDeleteCallback
        callback?.deleteFolder(requireArguments().getLong(ARG_FOLDER_ID))
    }

    companion object {
        private const val ARG_FOLDER_ID = "ConfirmDeleteFolderDialogFragment.folderId"
        private const val ARG_FOLDER_NAME = "ConfirmDeleteFolderDialogFragment.folderName"
        private const val ARG_SUB_FOLDERS = "ConfirmDeleteFolderDialogFragment.subFoldersSupported"
        private const val ARG_IN_TRASH = "ConfirmDeleteFolderDialogFragment.isInTrash"

        @JvmStatic
        fun newInstance(
            folderId: Long,
            folderName: String,
            subFoldersSupported: Boolean,
            isInTrash: Boolean,
        ): ConfirmDeleteFolderDialogFragment = ConfirmDeleteFolderDialogFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_FOLDER_ID, folderId)
                putString(ARG_FOLDER_NAME, folderName)
                putBoolean(ARG_SUB_FOLDERS, subFoldersSupported)
                putBoolean(ARG_IN_TRASH, isInTrash)
            }
        }
    }
}
