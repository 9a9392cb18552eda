package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.account.Account
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationDrawerViewModelImplSelectedAccountCollector(
    private val viewModel: NavigationDrawerViewModelImpl,
) : FlowCollector<Account?> {
    override suspend fun emit(account: Account?) {
        // -100L stands for "no single account selected"
        viewModel.selectedAccountId = account?.id ?: -100L

        //clear last folders
        viewModel.virtualFolders.value = emptyList()
        viewModel.normalFolders.value = emptyList()
        viewModel.refreshAccountList()

        viewModel.refreshShouldShowUpSelling()
        // A null selected account skips this, as does any account that isn't WEB.DE.
        if (viewModel.selectedAccount?.isWEBDE == true) {
            viewModel.refreshSpamSettingState()
        }

        // Both folder controls hide when no single account is selected, which is when the id is
        // -100.
        viewModel.showAllFoldersButtonVisible.value =
            viewModel.selectedAccountId != -100L
        viewModel.foldersTitleButtonsAreVisible.value =
            viewModel.selectedAccountId != -100L
    }
}
