/*
 * Shows an AlertDialog with one EditText, whose length limit and allowed characters come from the
 * FolderNamePolicy for the brand in the arguments. The OK button is rewired after the dialog
 * shows, so submit runs instead of the default dismiss. submit trims the text, checks it with the
 * validator, and then asks the folder repository in a coroutine whether the name is taken. A name
 * that passes both checks goes to the host callback and closes the dialog; a positive edited
 * folder id picks rename, any other picks create.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Asks for a folder's name, to create a folder below the given parent or to rename one. The
 * brand's folder name rules limit what can be typed; a name another folder already has is refused
 * with a message, the dialog stays open.
 */
class EditFolderNameFragment : DialogFragment() {

    interface EditFolderNameCallback {
        fun createFolder(folderName: String)

        fun renameFolder(folderId: Long, newFolderName: String)
    }

    @Inject
    lateinit var folderRepository: FolderRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // folderRepository is first read in submit, which runs only after a click, so it is set by
        // then.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val policy = FolderNamePolicy.ofBrand(args.getString(ARG_BRAND).orEmpty())
        val nameInput = EditText(requireContext()).apply {
            // A fixed id lets the view hierarchy save and restore the typed text when the dialog
            // is recreated.
            id = R.id.edit_folder_name_input
            filters = arrayOf(InputFilter.LengthFilter(policy.maxLength))
            hint = getString(R.string.edit_folder_name_hint)
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setView(nameInput)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // The listener is set after show, so a refused name does not close the dialog.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                submit(nameInput, FolderNameValidator(policy.validChars))
            }
        }
        return dialog
    }

    private fun submit(nameInput: EditText, validator: FolderNameValidator) {
        val name = nameInput.text.toString().trim()
        // A refused name sets the field's error and returns before any database access; the dialog
        // stays open.
        if (!validator(name)) {
            nameInput.error = getString(R.string.edit_folder_name_invalid)
            return
        }
        val editedFolderId = requireArguments().getLong(ARG_EDITED_FOLDER_ID)
        // The lookup runs in lifecycleScope, so if the fragment is destroyed first it is
        // cancelled, and neither the callback nor dismiss runs.
        lifecycleScope.launch {
            if (folderRepository.folderNameExists(Folder.ImapFolder(editedFolderId), name)) {
                nameInput.error = getString(R.string.edit_folder_name_exists)
                return@launch
            }
            // If no host implements the callback, nothing is created or renamed, but the dialog
            // still closes.
            val callback = (parentFragment as? EditFolderNameCallback) ?: activity as? EditFolderNameCallback
            // For example, editedFolderId 42 renames folder 42 to the trimmed name, while 0 or -1
            // creates a folder.
            if (editedFolderId > 0) {
                callback?.renameFolder(editedFolderId, name)
            } else {
                callback?.createFolder(name)
            }
            dismiss()
        }
    }

    companion object {
        private const val ARG_BRAND = "EditFolderNameFragment.brand"
        private const val ARG_TITLE = "EditFolderNameFragment.title"
        private const val ARG_PARENT_FOLDER_ID = "EditFolderNameFragment.parentFolderId"
        private const val ARG_EDITED_FOLDER_ID = "EditFolderNameFragment.editedFolderId"

        /** An editedFolderId that is not positive creates a new folder. */
        fun newInstance(brand: String, title: String, parentFolderId: Long, editedFolderId: Long): EditFolderNameFragment =
            EditFolderNameFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BRAND, brand)
                    putString(ARG_TITLE, title)
                    putLong(ARG_PARENT_FOLDER_ID, parentFolderId)
                    putLong(ARG_EDITED_FOLDER_ID, editedFolderId)
                }
            }
    }
}
