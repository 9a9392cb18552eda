package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class NavigationDrawerViewModelImplInitCategoriesModeCollector(
    private val viewModel: NavigationDrawerViewModelImpl,
) : FlowCollector<CategoriesMode?> {

    override suspend fun emit(value: CategoriesMode?) {
        Timber.d("applying new categories mode: $value")
        var folderAfterRefresh: Folder? = null
        // The pending folder is taken and cleared on the mode object, so it is applied once even
        // if the same mode is emitted again.
        value?.apply {
            folderAfterRefresh = selectedFolderAfterRefresh
            selectedFolderAfterRefresh = null
        }
        viewModel.categoriesMode.value = when (value) {
            is CategoriesMode.OneInbox -> value
            // A null emission keeps the current mode but still reloads the folders.
            null -> viewModel.categoriesMode.value
        }
        viewModel.getNormalFolders {
            viewModel.onGetFoldersCompleted(folderAfterRefresh)
        }
    }
}
