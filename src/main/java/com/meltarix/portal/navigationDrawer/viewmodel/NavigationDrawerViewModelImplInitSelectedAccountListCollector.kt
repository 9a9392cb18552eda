package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.account.Account
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationDrawerViewModelImplInitSelectedAccountListCollector(
    private val viewModel: NavigationDrawerViewModelImpl,
) : FlowCollector<List<Account>> {

    /**
     * The list contents are ignored, and every emission triggers a full account refresh.
     */
    override suspend fun emit(value: List<Account>) {
        viewModel.refreshAccountList()
    }
}
