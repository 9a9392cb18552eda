/*
 * Builds SQLite WHERE clauses for virtual folders by looking up the VirtualFolder stored under a
 * folder type's integer value and asking it for an account-specific clause.
 */
package com.meltarix.portal.database.providers.clients

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder
import dagger.Reusable

@Reusable
class VirtualFolderQueryProvider(
        private val virtualFolders: Map<Int, @JvmSuppressWildcards VirtualFolder>) {

    // True only for the General, Newsletter, Social and Orders smart folders and the Favorites filter
    fun isFolderTypeSupported(folderType: FolderType): Boolean {
        // The listed branch compares against UnifiedInbox, which none of those types equals, so it
        // yields false and the negation gives true.
        return !when (folderType) {
            FolderType.SmartFolder.General, FolderType.SmartFolder.Newsletter,
            FolderType.Filter.Favorites, FolderType.SmartFolder.Social,
            FolderType.SmartFolder.Orders -> folderType == FolderType.Special.UnifiedInbox
            else -> true
        }
    }

    fun getFolderQuery(folderType: FolderType, accountId: Long): String {
        // getValue throws NoSuchElementException when no VirtualFolder is mapped to this value,
        // instead of returning a default clause.
        return virtualFolders.getValue(folderType.value).sqliteWhereClause(accountId)
    }

}
