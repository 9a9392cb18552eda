/*
 * Builds one of four explorer view models from a single set of dependencies, picked by the
 * requested class. The match is by exact class, so any class not listed, a subclass included, ends
 * in IllegalArgumentException. Each model built by one factory gets the same
 * FolderContentStateMachine and repository instances, so two models from the same factory would
 * share one folder state. The three subclasses take ExplorerViewModel's arguments, and at most one
 * extra helper is appended.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesViewModel
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationViewModel
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashViewModel
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator

/**
 * Creates the explorer screens' view models: [AllFilesViewModel] for the cloud tab's list, [TrashViewModel]
 * for the trash, [TargetOperationViewModel] for choosing a target folder, [ExplorerViewModel] for the other
 * file lists. The component builds one factory, with its own state machine, per screen.
 */
class ExplorerViewModelFactory(
    private val explorerRepository: ExplorerRepository,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val containerEvents: ContainerEvents,
    private val devicePerformanceIndicator: DevicePerformanceIndicator,
    private val folderContentStateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val androidPermissions: AndroidPermissions,
    private val tracker: Tracker,
    private val context: Context,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val resourceListPclHelper: ResourceListPclHelper,
    private val sendTextIntentHelper: SendTextIntentHelper,
    @Suppress("UNUSED_PARAMETER") spotlightManager: SpotlightManager
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, but each branch builds exactly the class it matched, so the result is
     * a T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // Takes ExplorerViewModel's arguments plus resourceListPclHelper.
        AllFilesViewModel::class.java -> AllFilesViewModel(
            explorerRepository, onlineStorageAccountManager, devicePerformanceIndicator, containerEvents,
            folderContentStateMachine, resourceRepository, transferHelper, androidPermissions, tracker,
            context, resourceOpenerDecider, resourceListPclHelper
        )
        // Takes the same arguments as ExplorerViewModel.
        TrashViewModel::class.java -> TrashViewModel(
            explorerRepository, onlineStorageAccountManager, devicePerformanceIndicator, containerEvents,
            folderContentStateMachine, resourceRepository, transferHelper, androidPermissions, tracker,
            context, resourceOpenerDecider
        )
        // Takes ExplorerViewModel's arguments plus sendTextIntentHelper.
        TargetOperationViewModel::class.java -> TargetOperationViewModel(
            explorerRepository, onlineStorageAccountManager, devicePerformanceIndicator, containerEvents,
            folderContentStateMachine, resourceRepository, transferHelper, androidPermissions, tracker,
            context, resourceOpenerDecider, sendTextIntentHelper
        )
        ExplorerViewModel::class.java -> ExplorerViewModel(
            explorerRepository, onlineStorageAccountManager, devicePerformanceIndicator, containerEvents,
            folderContentStateMachine, resourceRepository, transferHelper, androidPermissions, tracker,
            context, resourceOpenerDecider
        )
        else -> throw IllegalArgumentException("Unknown view model $modelClass")
    } as T
}
