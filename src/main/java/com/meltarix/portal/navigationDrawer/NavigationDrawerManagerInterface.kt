package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.account.Account
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The drawer's selection shared by the screens: the selected account and folder, and whether the
 * account's mails are shown by categories (OneInbox).
 */
interface NavigationDrawerManagerInterface {
    val selectedAccountFlow: StateFlow<Account?>
    val categoriesModeFlow: SharedFlow<CategoriesMode?>
    val selectedFolderFlow: Flow<Folder>
    val selectedAccount: Account?

    fun setSelectedAccount(accountId: Long)

    fun setSelectedAccountByUuid(accountUuid: String)

    /**
     * Works out the categories mode of the account; with [ignoreInvalidFolder] a folder that can
     * not be resolved keeps the previous mode.
     */
    fun determineCategoriesMode(currentAccountId: Long, ignoreInvalidFolder: Boolean = false)

    fun setSelectedFolder(folder: Folder)

    fun clearNavDrawer()

    fun refreshSelectedAccount()
}
