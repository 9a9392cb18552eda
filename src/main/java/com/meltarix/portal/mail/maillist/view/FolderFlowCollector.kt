/*
 * Handles each folder emitted for one account. A non-null folder becomes the current mail list and
 * sets the ad placement; a null one requests the account's default folder through the
 * folder-changed flow.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.FlowCollector

class FolderFlowCollector(private val model: MailListFragmentViewModel, private val accountId: Long) :
        FlowCollector<FolderRepresentation?> {
    override suspend fun emit(folder: FolderRepresentation?) {
        if (folder != null) {
            model.onMailListChanged(folder)
            model.setAdPlacement(model.currentMailList)
        } else {
            model._folderChangedFlow.emit(model.mailListModuleAdapter.getDefaultFolder(accountId))
        }

        // Runs on both paths, so anything waiting on the mail list load resumes even when only a
        // default folder was requested.
        model.deferredUntilMailListLoaded?.complete(Unit)
    }
}
