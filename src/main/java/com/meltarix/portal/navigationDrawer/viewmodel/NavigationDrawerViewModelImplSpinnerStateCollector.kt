package com.meltarix.portal.navigationDrawer.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationDrawerViewModelImplSpinnerStateCollector(
    private val viewModel: NavigationDrawerViewModelImpl,
) : FlowCollector<Boolean> {
    override suspend fun emit(isSpinnerVisible: Boolean) {
        // Every emission, true or false, overwrites the refresh flag.
        viewModel.remoteRefreshingFolders.value = isSpinnerVisible == true
    }
}
