/*
 * Passes each emitted folder list to the view model for one account, then recomputes ad placement
 * for the current mail list.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.FlowCollector

internal class MailListFolderFlowCollector(
    private val model: MailListFragmentViewModel,
    private val accountId: Long
) : FlowCollector<List<FolderRepresentation>> {
    override suspend fun emit(value: List<FolderRepresentation>) {
        model.onUnifiedInboxFoldersChanged(accountId, value)
        model.setAdPlacement(model.currentMailList)
        // Later emissions leave an already completed deferred unchanged.
        model.deferredUntilMailListLoaded?.complete(Unit)
    }
}
