package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.navigationDrawer.NavigationDrawerFolderTypeConverter
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class NavigationDrawerViewModelImplGetNormalFoldersCollector(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val completedListener: Ref.ObjectRef<((List<NavigationDrawerFolderRepresentation>) -> Unit)?>,
) : FlowCollector<List<DrawerFolder>> {

    override suspend fun emit(value: List<DrawerFolder>) {
        // When all folders are shown nothing is cut. Otherwise the category mode caps the list, so
        // a cap of 5 keeps only the first 5 folders.
        val maxVisibleFolderCount = if (viewModel.showAllFolders.value) {
            Int.MAX_VALUE
        } else {
            viewModel.categoriesMode.value.maxCollapsedVisibleFolderCount
        }
        viewModel.normalFolders.value = value
            .take(maxVisibleFolderCount)
            .map {
                if (it.folder.isVirtual()) {
                    NavigationDrawerFolderTypeConverter.getVirtualFolderRepresentation(
                        it
                    )
                } else {
                    NavigationDrawerFolderTypeConverter.getNonVirtualFolderRepresentation(
                        it
                    )
                }
            }
        // The spinner is cleared before notifying. The listener runs once with the new list and is
        // then dropped, so later emissions don't call it again.
        viewModel.remoteRefreshingFolders.value = false
        completedListener.element?.invoke(viewModel.normalFolders.value)
        completedListener.element = null
    }
}
