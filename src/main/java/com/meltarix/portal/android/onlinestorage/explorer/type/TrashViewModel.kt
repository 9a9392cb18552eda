/*
 * Backs the trash screen on top of ExplorerViewModel: it supplies a navigation root titled as the
 * trash, permanently deletes selected resources, and empties the whole trash once the user
 * confirms the dialog TrashFragment opens. The confirmation arrives as an event on
 * containerEvents, matched by EXPLORER_EMPTY_TRASH_CONFIRMATION_EVENT_TAG, and is collected in a
 * coroutine started by startObservation. After a successful delete or empty, a
 * PendingUploadRestarterWorker is enqueued; failures are logged and posted to the inherited error
 * value.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker

import io.reactivex.BackpressureStrategy

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

import timber.log.Timber

@StabilityInferred(parameters = 0)
class TrashViewModel(
    explorerRepository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    override val devicePerformanceIndicator: DevicePerformanceIndicator,
    private val containerEvents: ContainerEvents,
    folderContentStateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    transferHelper: TransferHelper,
    androidPermissions: AndroidPermissions,
    private val tracker: Tracker,
    private val appContext: Context,
    resourceOpenerDecider: ResourceOpenerDecider,
    private val viewModelScope: CoroutineScope = CoroutineScope(CDispatchers.main + SupervisorJob()),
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
    viewModelScope,
    ioDispatcher
) {

    override fun getNavigationManager(args: Bundle?): NavigationManager =
        NavigationManagerFactory.run {
            restoreOrCreate(
                args,
                createTrashSegment(
                    appContext.getString(R.string.cloud_drawer_menu_trash)
                )
            )
        }

    override fun startObservation() {
        super.startObservation()
        // collect suspends until the stream ends, so it runs in its own coroutine instead of
        // blocking startObservation.
        viewModelScope.launch {
            observeEmptyTrashConfirmationDialog()
        }
    }

    private suspend fun observeEmptyTrashConfirmationDialog() {
        // Observes confirmation events for this tag only; LATEST keeps just the newest pending
        // event when collection lags, so two quick answers can reduce to one.
        containerEvents.emptyTrashObservable(
            EXPLORER_EMPTY_TRASH_CONFIRMATION_EVENT_TAG
        )
            .toFlowable(BackpressureStrategy.LATEST)
            .asFlow()
            .catch { throwable -> Timber.w(throwable) }
            .collect { emptyTrashConfirmed ->
                try {
                    // Any other event value is ignored; only CONFIRMED empties the trash.
                    if (ConfirmationDialogFragment.ConfirmationDialogEvent.CONFIRMED == emptyTrashConfirmed) {
                        val cleared = resourceRepository.emptyTrash()
                        // When emptyTrash reports false, neither the message nor the worker
                        // follows.
                        if (cleared) {
                            showSnackBar(R.string.cloud_message_empty_trash)
                            PendingUploadRestarterWorker.Enqueuer(
                                appContext
                            ).enqueue()
                        }
                    }
                } catch (exception: Exception) {
                    // Catching inside collect keeps one failed emptying from ending the
                    // observation; the exception is exposed through error for the screen.
                    Timber.w(exception, "Error while clearing trash")
                    error.value = exception
                }
            }
    }

    fun onActionDeleteFromTrash(selectedResources: Set<Resource>) {
        // Tracked at once, before the delete coroutine runs or can fail.
        tracker.callTracker(TrackerSection.ITEM_DELETE)
        viewModelScope.launch {
            try {
                // The worker is enqueued only when deleteFromTrash returns without throwing.
                resourceRepository.deleteFromTrash(selectedResources)
                PendingUploadRestarterWorker.Enqueuer(
                    appContext
                ).enqueue()
            } catch (exception: Exception) {
                Timber.w(exception, "Error in deleting resource from trash")
                error.value = exception
            }
        }
    }

    companion object {
        /**
         * Must equal the tag TrashFragment passes to the dialog; dialog and observer are matched
         * only through this string.
         */
        const val EXPLORER_EMPTY_TRASH_CONFIRMATION_EVENT_TAG = "EXPLORER_EMPTY_TRASH_CONFIRMATION_TAG"
    }
}
