package com.meltarix.portal.news.navdrawer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The news drawer's state: the account selected in the host's drawer, shown on top of the news
 * sections; none for the unified account or while no account is selected.
 */
class NewsDrawerViewModel(navigationDrawerManager: NavigationDrawerManager) : ViewModel() {

    val currentAccount: StateFlow<DrawerAccountRepresentation?> =
        navigationDrawerManager.selectedAccountFlow
            .map { account -> account?.takeIf { it.id != UNIFIED_ACCOUNT_ID }?.toRepresentation() }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                navigationDrawerManager.selectedAccount?.takeIf { it.id != UNIFIED_ACCOUNT_ID }?.toRepresentation(),
            )

    // The news drawer counts no mails, so the account row carries none.
    private fun Account.toRepresentation() =
        DrawerAccountRepresentation(id, uuid, name.orEmpty(), email.orEmpty(), 0, true)

    private companion object {
        const val UNIFIED_ACCOUNT_ID = -100L
    }
}
