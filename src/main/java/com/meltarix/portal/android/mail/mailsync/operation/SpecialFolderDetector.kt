package com.meltarix.portal.android.mail.mailsync.operation

import com.meltarix.portal.android.mail.mailsync.data.Folders
import dagger.Reusable

/**
 * Finds the account's special folders (inbox, drafts, sent, ...) in the service's folder tree.
 */
@Reusable
class SpecialFolderDetector {

    /**
     * Maps each special folder type the tree holds to that folder's full path; the first folder
     * of a type wins, subfolders included.
     */
    fun detectSpecialFolders(folders: List<Folders>): Map<String, String> {
        val specialFolders = linkedMapOf<String, String>()
        fun visit(folder: Folders) {
            val type = folder.attribute.folderType?.uppercase()
            if (type != null && type in SPECIAL_TYPES && type !in specialFolders) {
                specialFolders[type] = folder.attribute.folderFullname
            }
            folder.subFolders?.forEach { visit(it) }
        }
        folders.forEach { visit(it) }
        return specialFolders
    }

    private companion object {
        val SPECIAL_TYPES = setOf("INBOX", "DRAFTS", "SENT", "TRASH", "SPAM", "OUTBOX", "ARCHIV")
    }
}
