/*
 * Requests inbox ads for the folder and, if asked, first marks the folder as manually refreshing
 * before asking the adapter to refresh it.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList

internal class RefreshFolderWithIndicator(
    private val model: MailListFragmentViewModel,
    private val validAccountId: Long,
    private val validFolder: Folder,
    private val showRefreshIndicator: Boolean,
    private val mailList: MailList
) {
    suspend fun run() {
        model.mailListModuleAdapter.retrieveInboxAdsForFolderTypeOnDemand(validAccountId, validFolder)
        if (showRefreshIndicator) {
            model._isManualRefreshFlow.emit(true)
            // When showRefreshIndicator is true, mailList must be a Folder, or this cast throws.
            model.mailListRepo.updateFolderIsRefreshing(mailList as Folder, true)
        }
        model.mailListModuleAdapter.refreshFolder(validAccountId, validFolder)
    }
}
