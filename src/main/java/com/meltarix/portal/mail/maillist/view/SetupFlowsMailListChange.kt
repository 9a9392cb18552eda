/*
 * Chooses how a mail list change is wired up. Search queries and orders are converted to a folder
 * representation and applied directly, while folders get a folder flow set up.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.toFolderRepresentation
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery

internal class SetupFlowsMailListChange(
    private val list: MailList,
    private val model: MailListFragmentViewModel,
    private val accountId: Long
) {
    suspend fun run() {
        // Any MailList that is neither SearchQuery, Order nor Folder matches no branch and is
        // ignored.
        when (list) {
            is SearchQuery, is Order -> {
                model.onMailListChanged(list.toFolderRepresentation(accountId))
                // Signal that the mail list has been loaded.
                model.deferredUntilMailListLoaded?.complete(Unit)
            }
            is Folder -> {
                model.setupFolderFlow(accountId, list)
            }
        }
    }
}
