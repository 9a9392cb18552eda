/*
 * Holds the browsing state of one file list and turns taps, dialog answers and menu actions into
 * repository calls, with results going out through LiveData. initialize builds the
 * NavigationManager from the merged arguments and saved state, then starts observation. It must
 * run before anything that reads currentFolder, because navigationManager is lateinit. Each change
 * of folder cancels the previous folder job, then reads the stored content and asks the server in
 * parallel, and both feed the shared FolderContentStateMachine. Writes such as trash, rename, new
 * folder and sort order run in scope and, on success, call refresh, which restarts that
 * observation.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * State of a file list of the selected account: the folder path, the shown folder's content, and the
 * actions on its resources (open, download, move to the trash, rename, sort).
 */
open class ExplorerViewModel(
    private val explorerRepository: ExplorerRepository,
    @Suppress("UNUSED_PARAMETER") onlineStorageAccountManager: OnlineStorageAccountManager,
    open val devicePerformanceIndicator: DevicePerformanceIndicator,
    private val containerEvents: ContainerEvents,
    private val folderContentStateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val androidPermissions: AndroidPermissions,
    private val tracker: Tracker,
    private val appContext: Context,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val scope: CoroutineScope = CoroutineScope(CDispatchers.main + SupervisorJob()),
    private val ioDispatcher: CoroutineDispatcher = CDispatchers.IO
) : ViewModel() {

    /**
     * Set by the first initialize; refresh, backPressed, goToRoot and the saving methods check it
     * so they never touch navigationManager before it exists.
     */
    private var initialized = false
    /**
     * Being lateinit, reading currentFolder, currentScrollPosition or isRoot before initialize
     * throws UninitializedPropertyAccessException; isRoot has no guard of its own.
     */
    private lateinit var navigationManager: NavigationManager
    /**
     * The observation of the shown folder. The server fetch is launched inside it, so cancelling
     * this job also stops that fetch.
     */
    private var folderJob: Job? = null

    /**
     * Protected so subclasses can publish their own failures through errorLiveData.
     */
    protected val error = SingleLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = error

    private val snackBar = SingleLiveData<Int>()
    val snackBarLiveData: LiveData<Int> = snackBar

    private val resourceNameError = SingleLiveData<ResourceNameError>()
    val resourceNameErrorLiveData: LiveData<ResourceNameError> = resourceNameError

    private val title = MutableLiveData<String>()
    val titleLiveData: LiveData<String> = title

    /**
     * The factory hands in this state machine; this class changes it through observeCurrentFolder,
     * fetchFolderContent and the navigation methods.
     */
    val folderContentLiveData: LiveData<FolderContentStateMachine.State> = folderContentStateMachine.state

    val openResourceLiveData: LiveData<Event<OpenResourceState>> = resourceOpenerDecider.openState

    /**
     * The last segment of the path, that is, the folder being shown.
     */
    val currentFolder: Resource
        get() = navigationManager.currentNavigationSegment.resource

    val currentScrollPosition: ScrollPosition?
        get() = navigationManager.currentScrollPosition

    /**
     * The path a list starts with: the one kept in [args], or one at the folder the arguments name
     * ([ARG_FOLDER_ID]), or at the root.
     */
    open fun getNavigationManager(args: Bundle?): NavigationManager {
        // A missing name becomes an empty title through createSegment.
        val folderId = args?.getString(ARG_FOLDER_ID)
        val firstSegment = if (folderId != null) {
            NavigationManagerFactory.createSegment(folderId, args.getString(ARG_FOLDER_NAME))
        } else {
            NavigationManagerFactory.createRootSegment()
        }
        // A path kept in args replaces firstSegment entirely, however long it is.
        return NavigationManagerFactory.restoreOrCreate(args, firstSegment)
    }

    /**
     * Only the first call has an effect; the saved path wins over the one the arguments name.
     */
    fun initialize(arguments: Bundle?, savedInstanceState: Bundle?) {
        if (initialized) return
        initialized = true
        // Saved state is put after the arguments, so its values overwrite argument values under
        // the same key.
        val args = Bundle().apply {
            arguments?.let { putAll(it) }
            savedInstanceState?.let { putAll(it) }
        }
        navigationManager = getNavigationManager(args)
        // Runs after navigationManager is set, because observeCurrentFolder reads currentFolder.
        startObservation()
    }

    /**
     * Observes the shown folder and the answers of the rename and new-folder dialogs.
     */
    open fun startObservation() {
        observeCurrentFolder()
        // Both tags feed onNameAnswer, which tells a rename from a new folder by the result type.
        for (tag in listOf(RENAME_DIALOG_EVENT_TAG, CREATE_FOLDER_DIALOG_EVENT_TAG)) {
            scope.launch {
                // BUFFER keeps every dialog answer. The catch logs an error, and that tag's
                // collection then ends, so later answers for that tag go unheard.
                containerEvents.resourceNameObservable(tag)
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .asFlow()
                    .catch { throwable -> Timber.w(throwable) }
                    .collect { onNameAnswer(it) }
            }
        }
    }

    /**
     * Shows what is stored of the shown folder at once and after each change, and what the server
     * answers. While the server has not answered, an empty store is not taken for an empty folder.
     */
    private fun observeCurrentFolder() {
        // Cancelling first keeps the previous folder's readings and its pending fetch from writing
        // into the new folder's state.
        folderJob?.cancel()
        val folder = currentFolder
        title.value = folder.name
        folderJob = scope.launch {
            var fetched = false
            // This child runs beside the collection below. Both resume on the scope's dispatcher,
            // so fetched and first are only touched there.
            val fetch = launch { fetched = fetchFolderContent(folder.resourceId) }
            var first = true
            // LATEST keeps only the newest reading when table changes outpace the collector.
            // flowOn moves the repository's reads to ioDispatcher, while collect stays on the
            // scope's dispatcher.
            explorerRepository.observeFolderContent(folder.resourceId)
                .toFlowable(BackpressureStrategy.LATEST)
                .asFlow()
                .flowOn(ioDispatcher)
                .catch { throwable -> Timber.w(throwable, "Reading the stored folder failed") }
                .collect { stored ->
                    // A first reading that comes after the server's answer is older than that answer.
                    val outdated = first && fetched
                    first = false
                    // Example: an empty reading while the fetch is still active is skipped and
                    // Loading stays. An empty reading after the fetch ended, answered or failed,
                    // shows Empty. A failed fetch leaves fetched false, so the first reading still
                    // shows.
                    if (!outdated && (stored.isNotEmpty() || !fetch.isActive)) {
                        folderContentStateMachine.onContentLoaded(stored)
                    }
                }
        }
    }

    /** True when the server answered. */
    private suspend fun fetchFolderContent(folderId: String): Boolean =
        try {
            // The blocking repository call runs on ioDispatcher. Its sorted result is shown at
            // once, without waiting for the stored reading.
            val resources = withContext(ioDispatcher) { explorerRepository.fetchFolderContent(appContext, folderId) }
            folderContentStateMachine.onContentLoaded(resources)
            true
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Timber.w(exception, "Loading the folder failed")
            // onLoadingFailed keeps content that is already loaded on screen, yet the error is
            // still published.
            folderContentStateMachine.onLoadingFailed(exception)
            error.value = exception
            false
        }

    fun refresh() {
        if (!initialized) return
        // Unlike onFolderChanged, this keeps Loaded content visible while the same folder is read
        // again.
        folderContentStateMachine.onReload()
        observeCurrentFolder()
    }

    fun isRoot(): Boolean = navigationManager.isRoot

    /**
     * A folder opens in the list, a file the way [ResourceOpenerDecider] decides.
     */
    fun onResourceClick(resource: Resource, scrollPosition: ScrollPosition?, bypassMalwareDialog: Boolean = false) {
        if (resource.isContainer) {
            // The position is stored on the segment being left, so it comes back after
            // backPressed.
            navigationManager.currentScrollPosition = scrollPosition
            navigationManager.goDown(NavigationSegment(resource))
            // Loading replaces the old folder's content before the new folder's arrives.
            folderContentStateMachine.onFolderChanged()
            observeCurrentFolder()
        } else {
            // Files get the shown list and the folder id along with the tapped resource.
            resourceOpenerDecider.handleResource(
                resource,
                folderContentStateMachine.currentResources,
                currentFolder.resourceId,
                bypassMalwareDialog,
                FileOpenScreen.RESOURCES
            )
        }
    }

    /**
     * One folder up; false at the first folder, where the caller handles the back press.
     */
    fun backPressed(): Boolean {
        // goUp returns false at the first level and changes nothing, so neither the state nor the
        // observation is touched.
        if (!initialized || !navigationManager.goUp()) return false
        folderContentStateMachine.onFolderChanged()
        observeCurrentFolder()
        return true
    }

    /**
     * Back to the first folder, at its top; false when it is shown already.
     */
    fun goToRoot(): Boolean {
        if (!initialized || navigationManager.isRoot) return false
        // goUp removes one segment per call until only the first remains. For example, a path of 4
        // segments takes 3 true calls, then one false call.
        while (navigationManager.goUp()) {
            // up to the first folder
        }
        // The first folder opens at its top rather than where it was left.
        navigationManager.currentScrollPosition = null
        folderContentStateMachine.onFolderChanged()
        observeCurrentFolder()
        return true
    }

    fun storeCurrentScrollPosition(scrollPosition: ScrollPosition?) {
        if (initialized) navigationManager.currentScrollPosition = scrollPosition
    }

    fun onSaveInstanceState(outState: Bundle) {
        // The whole path goes into outState; initialize reads it back through restoreOrCreate.
        if (initialized) NavigationManagerFactory.storeNavigationSegments(outState, navigationManager.navigationSegments)
    }

    fun getCurrentSortOrder(): SortOrder = explorerRepository.getSortOrder(currentFolder.resourceId)

    fun changeSortOrder(sortOrder: SortOrder) {
        // The first matching check picks the section; an order that is none of name, type, size or
        // creation date counts as modification date.
        tracker.callTracker(
            when {
                sortOrder.isByName -> TrackerSection.SORTING_BY_NAME
                sortOrder.isByType -> TrackerSection.SORTING_BY_TYPE
                sortOrder.isBySize -> TrackerSection.SORTING_BY_SIZE
                sortOrder.isByCreationDate -> TrackerSection.SORTING_BY_CREATION_DATE
                else -> TrackerSection.SORTING_BY_MODIFICATION_DATE
            }
        )
        // Taken before the launch, so the order is stored for the folder that was shown when it
        // was chosen.
        val folderId = currentFolder.resourceId
        scope.launch {
            // refresh runs after storing, so getFolderContent sorts by the new order.
            withContext(ioDispatcher) { explorerRepository.storeSortOrder(folderId, sortOrder) }
            refresh()
        }
    }

    /**
     * Downloads need the storage permission before Android 10; without it a message says so.
     */
    fun downloadResources(resources: Set<Resource>) {
        if (androidPermissions.isWritePermissionGranted) {
            transferHelper.startDownload(resources.toList())
        } else {
            showSnackBar(R.string.cloud_download_manager_write_permission)
        }
    }

    fun moveToTrash(resources: Set<Resource>) {
        tracker.callTracker(TrackerSection.ITEM_DELETE)
        scope.launch {
            try {
                resourceRepository.moveToTrash(resources.toList())
                // refresh runs only after success; a failure goes to error and the list stays as
                // it was.
                refresh()
            } catch (exception: Exception) {
                Timber.w(exception, "Error in moving resources to the trash")
                error.value = exception
            }
        }
    }

    private fun onNameAnswer(result: ResourceNameDialogResult) {
        when (result) {
            is ResourceNameDialogResult.SuccessRenaming -> {
                tracker.callTracker(TrackerSection.ITEM_RENAME)
                scope.launch {
                    try {
                        resourceRepository.rename(result.resourceToRename, result.newName)
                        refresh()
                    } catch (exception: Exception) {
                        Timber.w(exception, "Error in renaming a resource")
                        error.value = exception
                    }
                }
            }
            is ResourceNameDialogResult.Error -> resourceNameError.value = result.error
            is ResourceNameDialogResult.SuccessCreating -> {
                // The parent is the folder shown when the answer arrives.
                val parentId = currentFolder.resourceId
                scope.launch {
                    try {
                        resourceRepository.createFolder(parentId, result.newName)
                        refresh()
                    } catch (exception: Exception) {
                        Timber.w(exception, "Error in creating a folder")
                        error.value = exception
                    }
                }
            }
        }
    }

    protected fun showSnackBar(@StringRes message: Int) {
        snackBar.value = message
    }

    override fun onCleared() {
        // Cancelling ends the folder job, the dialog collectors and any pending write; a cancelled
        // write never reaches its refresh.
        scope.cancel()
        super.onCleared()
    }

    companion object {
        /**
         * The folder keys are read by getNavigationManager; the dialogs must send their answers
         * under the two tags below.
         */
        const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
        const val ARG_FOLDER_NAME = "ARG_FOLDER_NAME"
        const val RENAME_DIALOG_EVENT_TAG = "EXPLORER_RENAME_TAG"
        const val CREATE_FOLDER_DIALOG_EVENT_TAG = "EXPLORER_CREATE_FOLDER_TAG"
    }
}
