/*
 * Inert drawer state for previews: the account flow holds null, and the folder flow is empty.
 * Every setter returns Unit without touching the flows.
 */
package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.account.Account
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The drawer manager of the drawer's previews: no account and no folder are selected, and the
 * selection calls change nothing.
 */
class NavigationDrawerManagerForPreview : NavigationDrawerManagerInterface {
    override val selectedAccountFlow = MutableStateFlow<Account?>(null)
    /**
     * Nothing emits to this flow and it has no replay, so collectors wait without ever receiving a
     * mode.
     */
    override val categoriesModeFlow = MutableSharedFlow<CategoriesMode?>()
    /**
     * An empty flow, so a collector finishes at once without any folder.
     */
    override val selectedFolderFlow = emptyFlow<Folder>()
    override val selectedAccount: Account? = null

    override fun setSelectedAccount(accountId: Long) = Unit

    override fun setSelectedAccountByUuid(accountUuid: String) = Unit

    override fun determineCategoriesMode(currentAccountId: Long, ignoreInvalidFolder: Boolean) = Unit

    override fun setSelectedFolder(folder: Folder) = Unit

    override fun clearNavDrawer() = Unit

    override fun refreshSelectedAccount() = Unit
}
