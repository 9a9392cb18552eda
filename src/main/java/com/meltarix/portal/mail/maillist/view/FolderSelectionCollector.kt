/*
 * Forwards each selected folder to the fragment's module adapter, then records whether it came
 * from a smart folder; nothing happens while no host activity is attached.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.FlowCollector

class FolderSelectionCollector(
    private val mailListFragment: MailListFragment
) : FlowCollector<FolderRepresentation> {

    override suspend fun emit(value: (FolderRepresentation)) {
        mailListFragment.hostActivityApi?.let {
            // A folder without an account id returns from emit here, before either adapter call.
            mailListFragment.mailListModuleAdapter.onFolderSelected(it, value.accountId ?: return, value.toFolder(), value.type)
            mailListFragment.mailListModuleAdapter.setComingFrom(it, value.type is FolderType.SmartFolder)
        }
    }
}
