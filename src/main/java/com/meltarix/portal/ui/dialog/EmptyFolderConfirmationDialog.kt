/*
 * Confirms emptying a folder, storing the account id and the folder type's integer value in the
 * dialog arguments next to the generic texts. On attach, the mail list injection component fills
 * mailListModuleAdapter. A positive click turns the stored integer back into an IMAP folder type
 * and passes it with the account id to the adapter.
 */
package com.meltarix.portal.ui.dialog

import android.content.Context
import android.os.Bundle
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Asks before the trash or the spam folder is emptied; confirming empties it through the mail
 * list's module adapter.
 */
class EmptyFolderConfirmationDialog : GenericDialogFragment() {

    @Inject
    lateinit var mailListModuleAdapter: MailListModuleAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs on attach, before any button can be clicked, because
        // onPositiveButtonClicked reads the lateinit adapter.
        MailListModule.getMailListInjectionComponent().inject(this)
    }

    /** A folder type that is no mail folder empties nothing. */
    override fun onPositiveButtonClicked() {
        val args = requireArguments()
        val folderType = FolderType.ImapFolder.fromValue(args.getInt(ARG_FOLDER_TYPE)) ?: return
        mailListModuleAdapter.emptyFolder(args.getLong(ARG_ACCOUNT_ID), folderType)
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "EmptyFolderConfirmationDialog.accountId"
        private const val ARG_FOLDER_TYPE = "EmptyFolderConfirmationDialog.folderType"

        fun newInstance(accountId: Long, folderType: FolderType, context: Context): EmptyFolderConfirmationDialog =
            EmptyFolderConfirmationDialog().apply {
                // Only the Spam type selects the spam text; any other type gets the trash text.
                val text = if (folderType is FolderType.ImapFolder.Spam) {
                    R.string.empty_spam_confirmation_text
                } else {
                    R.string.empty_trash_confirmation_text
                }
                arguments = getGenericArgsBundle(
                    R.string.empty_folder_confirmation_title,
                    text,
                    R.string.empty_folder_confirmation_action,
                    android.R.string.cancel,
                    true,
                    context
                ).apply {
                    putLong(ARG_ACCOUNT_ID, accountId)
                    // The type is stored as its int value, and the click handler maps it back with
                    // fromValue.
                    putInt(ARG_FOLDER_TYPE, folderType.value)
                }
            }
    }
}
