package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The cloud tab's file list, with the in-app message shown above it.
 */
class AllFilesViewModel(
    explorerRepository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    devicePerformanceIndicator: DevicePerformanceIndicator,
    containerEvents: ContainerEvents,
    folderContentStateMachine: FolderContentStateMachine,
    resourceRepository: ResourceRepository,
    transferHelper: TransferHelper,
    androidPermissions: AndroidPermissions,
    tracker: Tracker,
    appContext: Context,
    resourceOpenerDecider: ResourceOpenerDecider,
    private val resourceListPclHelper: ResourceListPclHelper,
    private val scope: CoroutineScope = CoroutineScope(CDispatchers.main + SupervisorJob()),
    ioDispatcher: CoroutineDispatcher = CDispatchers.IO
) : ExplorerViewModel(
    explorerRepository,
    onlineStorageAccountManager,
    devicePerformanceIndicator,
    containerEvents,
    folderContentStateMachine,
    resourceRepository,
    transferHelper,
    androidPermissions,
    tracker,
    appContext,
    resourceOpenerDecider,
    scope,
    ioDispatcher
) {

    private val pclMessage = MutableLiveData<Optional<PCLMessage>>()
    val pclMessageLiveData: LiveData<Optional<PCLMessage>> = pclMessage

    /** Looks up the in-app message for the file list; none when the lookup fails. */
    fun displayPcl() {
        scope.launch {
            pclMessage.value = try {
                resourceListPclHelper.getMessageToDisplay()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "No in-app message for the file list")
                Optional.empty()
            }
        }
    }
}
