/*
 * Shows and edits the contents of an external share, addressed by an owner id and share hash plus
 * an optional pin, and exposes the results to the UI through LiveData. initialize either restores
 * state from a saved Bundle or starts from a fresh context, then fetches the first folder and
 * subscribes to the dialog and share-change event buses. Every fetch goes through getShareDetails,
 * which runs the blocking network call on the io scheduler and applies side effects inside its map
 * step: connecting the share to the account, creating the NavigationManager on first success, and
 * caching resources. It then publishes either LOADED or a pin or error state. Folder navigation,
 * back presses, sort changes and the rename, create and trash results all end in
 * requestFolderContent, which refetches the segment the NavigationManager currently points at.
 * onSaveInstanceState writes the keys that initialize reads back.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.transfer.Source
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Holds the share context, the sort order and an optional NavigationManager, and turns each
 * request's outcome into values on the LiveData fields below; every public LiveData is the
 * read-only view of a private mutable field of the same name.
 */
@StabilityInferred(parameters = 0)
class ExternalShareViewModel(
    private val externalShareNetworkRequest: ExternalShareNetworkRequest,
    private val transferHelper: TransferHelper,
    private val externalShareContextEditor: ExternalShareContextEditor,
    private val listSorter: ResourceListSorter,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val connectedSharesRepository: ConnectedSharesRepository,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModel() {
    /**
     * Once set, later calls to initialize on the same instance do nothing, so a retained ViewModel
     * keeps its state and subscriptions instead of fetching and subscribing twice.
     */
    private var initialized = false
    /**
     * Collects the event bus subscriptions and the share-detail requests so onCleared can dispose
     * them together.
     */
    private var disposables = CompositeDisposable()
    /**
     * Created either from a restorable Bundle or by the first successful getShareDetails; every
     * reader checks isInitialized first, because its current segment supplies the resource id of
     * the folder on screen.
     */
    private lateinit var navigationManager: NavigationManager

    /**
     * One-shot error events; SingleLiveData is used for each event-style field here, while state
     * fields use MutableLiveData.
     */
    private val error = SingleLiveData<Throwable>()
    val errorLiveData = error as LiveData<Throwable>

    /**
     * Drives the content area: loading, loaded with resources, pin required, wrong pin, or an
     * error variant.
     */
    private val shareContentState = MutableLiveData<ShareContentState>()
    val shareContentStateLiveData = shareContentState as LiveData<ShareContentState>

    private val title = MutableLiveData<String>()
    val titleLiveData = title as LiveData<String>

    private val shareInfo = MutableLiveData<ShareInfo>()
    val shareInfoLiveData = shareInfo as LiveData<ShareInfo>

    /**
     * Set only from responses for the root folder and forced to false on any failed fetch.
     */
    private val writableActionsVisibility = MutableLiveData<Boolean>()
    val writableActionsVisibilityLiveData = writableActionsVisibility as LiveData<Boolean>

    private val connectShareError = SingleLiveData<ConnectingShareErrorType>()
    val connectShareErrorLiveData = connectShareError as LiveData<ConnectingShareErrorType>

    private val resourceNameError = SingleLiveData<ResourceNameError>()
    val resourceNameErrorLiveData = resourceNameError as LiveData<ResourceNameError>

    private val moveToTrashConfirmationDialog = SingleLiveData<ConfirmationDialogFragment.ConfirmationDialogEvent>()
    val moveToTrashConfirmationDialogLiveData = moveToTrashConfirmationDialog as LiveData<ConfirmationDialogFragment.ConfirmationDialogEvent>

    private val gotoAllSharesVisibility = MutableLiveData<Boolean>()
    val gotoAllSharesVisibilityLiveData = gotoAllSharesVisibility as LiveData<Boolean>

    /**
     * Delegates to the decider, so open requests from onResourceClick surface here without this
     * class posting anything.
     */
    val openResourceLiveData: LiveData<Event<OpenResourceState>> = resourceOpenerDecider.openState

    var isFileViewModeList = false

    /**
     * Pairs the share context with the pin; getShareDetails replaces the pin on every call, and
     * every write request and transfer passes the stored pin along.
     */
    private lateinit var shareContext: ExternalShareContextWithPin
    /**
     * Becomes true the first time the header is expanded; after that, parseShareInfo keeps the
     * user's expand state instead of opening the header again.
     */
    private var shareHeaderHasBeenShown = false
    private lateinit var accountId: AccountId
    /**
     * Kept only as a once-flag: a non-null value means the connect attempt already started, so it
     * runs at most once per instance.
     */
    private var connectShareToAccountDisposable: Disposable? = null
    /**
     * Shared once-flag for updateShareHasExpired and updateShareHasPin, so whichever runs first
     * blocks the other for the rest of this instance.
     */
    private var updateConnectedShareOnErrorDisposable: Disposable? = null

    /**
     * Restored from the Bundle in initialize; changeSortOrder is the only public way to change it,
     * and it triggers a refetch.
     */
    private var sortOrder: SortOrder = SortOrder.MODIFICATION_DATE_DESC
        get() = field

    /**
     * Delegates straight to navigationManager with no isInitialized check, so touching it before
     * the first successful load throws UninitializedPropertyAccessException.
     */
    var currentScrollPosition: ScrollPosition?
        get() = navigationManager.currentScrollPosition
        set(scrollPosition) {
            navigationManager.currentScrollPosition = scrollPosition
        }

    fun getCurrentSortOrder(): SortOrder {
        return sortOrder
    }

    /**
     * Must run before any other call, because shareContext and accountId are lateinit and are
     * first assigned here.
     */
    fun initialize(
        savedInstanceState: Bundle?,
        ownerId: String,
        shareHash: String,
        accountId: AccountId,
        allowGotoAllShares: Boolean = true
    ) {
        if (!initialized) {
            initialized = true
            this.accountId = accountId
            if (savedInstanceState != null) {
                // Only a Bundle that holds navigation segments yields a NavigationManager here;
                // otherwise it is created later by the first successful fetch.
                if (NavigationManagerFactory.isRestorableFromBundle(savedInstanceState)) {
                    navigationManager = NavigationManagerFactory.restoreOrCreate(
                        savedInstanceState,
                        NavigationManagerFactory.createRootSegment()
                    )
                }
                // These reads assume the keys written by onSaveInstanceState; a Bundle lacking the
                // share context or sort order makes the !! throw a NullPointerException.
                shareContext = savedInstanceState.getParcelable<ExternalShareContextWithPin>(STATE_SHARE_CONTEXT)!!
                sortOrder = SortOrder.fromString(savedInstanceState.getString(STATE_SORT_ORDER))!!
                writableActionsVisibility.value = savedInstanceState.getBoolean(STATE_WRITABLE_ACTIONS_VISIBILITY)
                title.value = savedInstanceState.getString(STATE_TITLE)
                shareHeaderHasBeenShown = savedInstanceState.getBoolean(STATE_SHARE_HEADER_SHOWN)
            } else {
                // A fresh context starts without a pin; a pin-protected share then moves to
                // REQUIRE_PIN after the first fetch.
                shareContext = ExternalShareContextWithPin(ExternalShareContext(ownerId, shareHash), null)
            }
            gotoAllSharesVisibility.value = allowGotoAllShares
            // Registers the share before the first request so the editor knows it before any
            // resources are added for it.
            externalShareContextEditor.addExternalShare(shareContext.externalShareContext)
            // With no NavigationManager yet, this fetches the root alias; with a restored one, it
            // fetches the restored current folder.
            requestFolderContent()
            observeExternalShareAlteration()
            observeRenameDialog()
            observeCreateFolderNameDialog()
            observeMoveToTrashConfirmationDialog()
        }
    }

    /**
     * Refreshes only for FILE_UPLOADED events whose resource id matches the folder on screen; the
     * isInitialized test comes first so the && short-circuits before currentNavigationSegment is
     * read.
     */
    private fun observeExternalShareAlteration() {
        disposables.add(
            externalShareAlteredEventBus.getEvents()
                .filter { (type, resourceId) ->
                    ::navigationManager.isInitialized &&
                        type == ExternalShareAlteredEventBus.EventType.FILE_UPLOADED &&
                        resourceId == navigationManager.currentNavigationSegment.resource.resourceId
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refresh()
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Fetches one folder (the root alias by default) with the given pin, which defaults to the
     * stored one.
     */
    fun getShareDetails(
        resourceId: String = SmartDriveCommunicator.getAliases().root,
        pin: String? = shareContext.pin
    ) {
        // Storing the pin first means that if the user enters a pin, later refreshes and writes
        // reuse it without passing it again.
        shareContext = shareContext.copy(pin = pin)
        // The flag is true only while no NavigationManager exists, which marks the very first load
        // of the share.
        shareContentState.value = ShareContentState.LOADING(!::navigationManager.isInitialized)
        disposables.add(
            Single.fromCallable {
                externalShareNetworkRequest.getShareDetails(shareContext.externalShareContext.ownerId, shareContext.externalShareContext.shareHash, resourceId, pin)
            }.map {
                // Re-registers the share, this time with the pin that just succeeded.
                externalShareContextEditor.addExternalShare(shareContext.externalShareContext, pin)
                // Share metadata is parsed, and the account connection attempted, only for the
                // root; subfolder loads publish a placeholder ShareInfo with -1L expiration and
                // all flags false.
                val parsedShareInfo = if (resourceId == SmartDriveCommunicator.getAliases().root) {
                    connectExternalShareToAccountIfNeeded(it)
                    parseShareInfo(it)
                } else {
                    ShareInfo(-1L, false, false, false)
                }

                // Runs before the resources are mapped, so a LOADED state is only ever published
                // after a NavigationManager exists.
                initializeNavigationManagerIfNeeded(resourceId, it)
                decideWritableActionsVisibility(it)
                // Anything that throws in this map step, including the !! reads in parseShareInfo,
                // arrives in the error branch below.
                val resources = mapResponseToResources(it)
                externalShareContextEditor.addExternalResources(resources, shareContext.externalShareContext)
                ExternalShareState(resources, parsedShareInfo)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (resources, loadedShareInfo) ->
                    shareContentState.value = ShareContentState.LOADED(resources)
                    this.shareInfo.value = loadedShareInfo
                }, {
                    // Any failure hides the write actions, whatever the cause.
                    writableActionsVisibility.postValue(false)
                    // Each known failure selects its own state: a missing pin marks the connected
                    // share as pin-protected, an expired share records that, not-found checks
                    // whether the share was connected, and network errors show CONNECTION_PROBLEM;
                    // everything else is treated as unknown and reported.
                    when {
                        it is ExternalShareNetworkRequest.PinMissingException -> {
                            shareContentState.value = ShareContentState.REQUIRE_PIN
                            updateShareHasPin()
                        }
                        it is ExternalShareNetworkRequest.WrongPinException -> {
                            shareContentState.value = ShareContentState.WRONG_PIN
                        }
                        it is ExternalShareNetworkRequest.ExpiredShareException -> {
                            shareContentState.value = ShareContentState.ERROR.EXPIRED_SHARE
                            updateShareHasExpired()
                        }
                        it is ExternalShareNetworkRequest.NotFoundException -> {
                            handleNotFoundShare()
                        }
                        it is SmartDriveException -> if (it.type.isNetworkException()) {
                            shareContentState.value = ShareContentState.ERROR.CONNECTION_PROBLEM
                            error.value = it
                        } else {
                            handleGetDetailsUnknownException(it)
                        }
                        else -> handleGetDetailsUnknownException(it)
                    }
                })
        )
    }

    /**
     * Reads the first share entry; a null share or null first element throws, and an empty list
     * throws IndexOutOfBoundsException, so either ends as ERROR.UNKNOWN through getShareDetails'
     * error branch.
     */
    private fun parseShareInfo(shareResponse: ResponseInfo): ShareInfo {
        val share = shareResponse.share!!.share[0]!!
        return ShareInfo(
            expirationMillis = share.expirationMillis ?: -1L,
            writeable = share.resourcePermission.writable,
            isEnabled = true,
            isExpanded = when {
                // Before the header has ever been expanded, it always starts expanded; afterwards
                // the current value is kept, falling back to true if there is none.
                shareHeaderHasBeenShown -> {
                    shareInfo.value?.isExpanded ?: true
                }
                else -> true
            }
        )
    }

    /**
     * Listens only to the rename dialog's tag; SuccessCreating results arrive on the create-folder
     * tag instead and are ignored here.
     */
    private fun observeRenameDialog() {
        disposables.add(
            resourceNameDialogEventBus.getEvents("EXTERNAL_SHARE_RENAME_TAG")
                .subscribe(
                    {
                        when (it) {
                            is ResourceNameDialogResult.SuccessRenaming -> if (shareContentState.value is ShareContentState.LOADED) {
                                val contentState = shareContentState.value as ShareContentState.LOADED
                                if (isNameChanged(contentState, it)) {
                                    rename(it)
                                }
                            }
                            is ResourceNameDialogResult.Error -> resourceNameError.value = it.error
                            is ResourceNameDialogResult.SuccessCreating -> { } // do nothing
                        }
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * Only forwards the confirmation to the UI; the actual trashing happens when
     * moveResourcesToTrash is called.
     */
    private fun observeMoveToTrashConfirmationDialog() {
        disposables.add(
            confirmationDialogEventBus
                .getEvents("MOVE_TO_TRASH_CONFIRMATION_TAG")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    moveToTrashConfirmationDialog.value = it
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Creating a folder needs a loaded state, which in turn implies that the NavigationManager
     * exists for the target folder id.
     */
    private fun observeCreateFolderNameDialog() {
        disposables.add(
            resourceNameDialogEventBus.getEvents("EXTERNAL_SHARE_CREATE_FOLDER_TAG")
                .subscribe({
                    when (it) {
                        is ResourceNameDialogResult.SuccessCreating -> if (shareContentState.value is ShareContentState.LOADED) {
                            createFolder(it.newName)
                        }
                        is ResourceNameDialogResult.SuccessRenaming -> { } // do nothing
                        is ResourceNameDialogResult.Error -> resourceNameError.value = it.error
                    }
                },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * Renames on the io scheduler, refetches on success and passes any failure to the error
     * LiveData without further classification.
     */
    @SuppressLint("CheckResult")
    private fun rename(resourceNameResult: ResourceNameDialogResult.SuccessRenaming) {
        Completable.fromCallable {
            externalShareNetworkRequest.renameResource(
                shareContext.externalShareContext.ownerId,
                shareContext.externalShareContext.shareHash,
                resourceNameResult.resourceToRename.resourceId,
                resourceNameResult.newName,
                shareContext.pin
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refresh()
            }, {
                error.value = it
            })
    }

    /**
     * Returns false only if the loaded list already has that resource id with the new name, so
     * renaming id 7 from "a" to "a" sends no request.
     */
    private fun isNameChanged(contentState: ShareContentState.LOADED, resourceNameResult: ResourceNameDialogResult.SuccessRenaming): Boolean {
        return contentState.resources.none { it.resourceId == resourceNameResult.resourceToRename.resourceId && it.name == resourceNameResult.newName }
    }

    /**
     * Records the expiry on the connected share at most once, and not at all if updateShareHasPin
     * already used the shared flag.
     */
    private fun updateShareHasExpired() {
        if (updateConnectedShareOnErrorDisposable == null) {
            updateConnectedShareOnErrorDisposable = Single.fromCallable {
                connectedSharesRepository.updateConnectedShareOnError(
                    accountId,
                    shareContext.externalShareContext,
                    expirationMillis = 1L
                )
            }.subscribeOn(Schedulers.io()).subscribe({
                Timber.v("Share expiration millis updated!")
            }, {
                Timber.e(it, "Couldn't update share expiration millis")
            })
        }
    }

    /**
     * Marks the connected share as pin-protected, subject to the same shared once-flag as
     * updateShareHasExpired.
     */
    private fun updateShareHasPin() {
        if (updateConnectedShareOnErrorDisposable == null) {
            updateConnectedShareOnErrorDisposable = Single.fromCallable {
                connectedSharesRepository.updateConnectedShareOnError(
                    accountId,
                    shareContext.externalShareContext,
                    hasPin = true
                )
            }.subscribeOn(Schedulers.io()).subscribe({
                Timber.v("Share hasPin set to true!")
            }, {
                Timber.e(it, "Couldn't set hasPin value")
            })
        }
    }

    /**
     * The repository lookups run on the io scheduler, so every state change here uses postValue.
     */
    @SuppressLint("CheckResult")
    private fun handleNotFoundShare() {
        Completable.fromCallable {
            if (connectedSharesRepository.isShareConnected(shareContext.externalShareContext)) {
                // For a connected share, it shows the connected variant, removes the share locally
                // and announces the change on the event bus.
                shareContentState.postValue(ShareContentState.ERROR.NOT_FOUND_CONNECTED)
                connectedSharesRepository.deleteShare(shareContext.externalShareContext.shareHash)
                externalShareAlteredEventBus.post(ExternalShareAlteredEventBus.Event(ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED))
            } else {
                shareContentState.postValue(ShareContentState.ERROR.NOT_FOUND)
            }
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(
            { },
            {
                // If the lookup itself fails, it falls back to the plain NOT_FOUND state.
                shareContentState.postValue(ShareContentState.ERROR.NOT_FOUND)
                Timber.w(it, "Error while trying to figure out if share is connected")
            }
        )
    }

    /**
     * Called from inside getShareDetails' map step for root responses only; its own subscription
     * reports failures on the main thread.
     */
    private fun connectExternalShareToAccountIfNeeded(shareResponse: ResponseInfo) {
        if (connectShareToAccountDisposable == null) {
            connectShareToAccountDisposable = Single.fromCallable {
                connectedSharesRepository.createOrUpdateConnectedShare(
                    accountId,
                    shareContext.externalShareContext,
                    shareResponse
                )
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.v("Share connected to the account!")
                }, {
                    // Each failure type is shown to the user, but only UNKNOWN and LIMIT_REACHED
                    // are also submitted to crash tracking.
                    val errorType = ConnectingShareErrorType.fromThrowable(it)
                    connectShareError.value = errorType
                    if (errorType == ConnectingShareErrorType.UNKNOWN) {
                        CrashInfo.submitHandledCrash(it, "Share couldn't connect to the account")
                    } else if (errorType == ConnectingShareErrorType.LIMIT_REACHED) {
                        CrashInfo.submitHandledCrash(it, "Share couldn't connect to the account. Limit reached")
                    }
                })
        }
    }

    /**
     * Runs on the io scheduler inside the map step, hence postValue; at a subfolder, or with no
     * share entries, the previous value stays.
     */
    private fun decideWritableActionsVisibility(shareResponse: ResponseInfo) {
        val share = shareResponse.share
        if (isRoot() && share != null && share.share.isNotEmpty()) {
            writableActionsVisibility.postValue(share.share[0].resourcePermission.writable)
        }
    }

    private fun handleGetDetailsUnknownException(exception: Throwable) {
        shareContentState.value = ShareContentState.ERROR.UNKNOWN
        error.value = exception
        CrashInfo.submitHandledCrash(exception, "Unknown exception when getSharedDetails")
    }

    /**
     * The first successful response defines the navigation root: the requested resource id, with
     * the response's name as the title.
     */
    private fun initializeNavigationManagerIfNeeded(resourceId: String, shareResponse: ResponseInfo) {
        if (!::navigationManager.isInitialized) {
            navigationManager = NavigationManagerFactory.restoreOrCreate(
                null,
                NavigationManagerFactory.createSegment(
                    resourceId,
                    shareResponse.info.name
                )
            )
            // Posted because this runs on the io scheduler.
            title.postValue(navigationManager.currentNavigationSegment.resource.name)
        }
    }

    /**
     * A container's children are converted and sorted by the current sort order; any other
     * response is a single-file share, shown as a one-element list.
     */
    private fun mapResponseToResources(shareResponse: ResponseInfo) =
        if (shareResponse.info.isContainer) {
            listSorter.getSortedList(
                ToResourceConverter.convert(shareResponse.info.children, true),
                sortOrder
            )
        } else {
            listOf(ToResourceConverter.convert(shareResponse))
        }

    /**
     * Picking the order already in use skips the refetch.
     */
    fun changeSortOrder(sortOrder: SortOrder) {
        if (this.sortOrder != sortOrder) {
            this.sortOrder = sortOrder
            requestFolderContent()
        }
    }

    /**
     * Creates the folder inside the folder currently on screen; on success it refetches so the new
     * folder appears.
     */
    @SuppressLint("CheckResult")
    private fun createFolder(folderName: String) {
        Completable.fromCallable {
            externalShareNetworkRequest.createContainerResource(
                shareContext.externalShareContext.ownerId,
                shareContext.externalShareContext.shareHash,
                navigationManager.currentNavigationSegment.resource.resourceId,
                folderName,
                shareContext.pin
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refresh()
            }, {
                // Duplicate, invalid-name and network errors are only shown to the user, while any
                // other failure is also reported to crash tracking.
                if (it is SmartDriveException && (
                    it.type == ErrorType.GENERAL_DUPLICATE_FOLDER ||
                        it.type == ErrorType.GENERAL_NAME_NOT_VALID ||
                        it.type.isNetworkException()
                    )
                ) {
                    error.value = it
                } else {
                    error.value = it
                    CrashInfo.submitHandledCrash(it, "Unknown exception when creating a folder in external share")
                }
            })
    }

    /**
     * Trashes the given ids in one request and refetches on success.
     */
    @SuppressLint("CheckResult")
    fun moveResourcesToTrash(resourceIds: List<String>) {
        Completable.fromCallable {
            externalShareNetworkRequest.moveResourcesToTrash(
                shareContext.externalShareContext.ownerId,
                shareContext.externalShareContext.shareHash,
                resourceIds,
                shareContext.pin
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refresh()
            }, {
                if (it is SmartDriveException && it.type.isNetworkException()) {
                    error.value = it
                } else if (it is SmartDriveException && it.type == ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR) {
                    error.value = it
                    refresh()
                } else {
                    error.value = it
                    CrashInfo.submitHandledCrash(it, "Unknown exception when trashing resources in external share")
                }
            })
    }

    @SuppressLint("CheckResult")
    fun downloadResources(resources: Set<Resource>) {
        // The share context, including its pin, travels with the download request.
        transferHelper.startDownloadOfExternalResource(resources, shareContext)
    }

    /**
     * Uploads into the folder on screen; before the first successful load there is no target
     * folder, so the call is only logged.
     */
    fun uploadResources(uris: List<Uri>) {
        if (::navigationManager.isInitialized) {
            val fileUris: List<Source.Manual> = Source.fromUris(uris)
            transferHelper.startManualUploadIntoSharedFolder(
                fileUris,
                navigationManager.currentNavigationSegment.resource.resourceId,
                shareContext
            )
        } else {
            Timber.e("Trying to uploadResources() before initializing navigationManager")
        }
    }

    /**
     * Returns true only when it moved up a level and started a refetch; at the root, or before the
     * first load, it returns false.
     */
    fun backPressed(): Boolean {
        if (::navigationManager.isInitialized) {
            if (navigationManager.goUp()) {
                requestFolderContent()
                return true
            }
        }
        return false
    }

    /**
     * Before a NavigationManager exists, the share is treated as being at its root.
     */
    fun isRoot(): Boolean {
        return if (::navigationManager.isInitialized) {
            navigationManager.isRoot
        } else {
            true
        }
    }

    /**
     * Updates the title from the current segment before fetching; without a NavigationManager it
     * fetches the root alias with the stored pin.
     */
    private fun requestFolderContent() {
        if (::navigationManager.isInitialized) {
            title.value = navigationManager.currentNavigationSegment.resource.name
            getShareDetails(navigationManager.currentNavigationSegment.resource.resourceId)
        } else {
            getShareDetails()
        }
    }

    fun refresh() {
        requestFolderContent()
    }

    /**
     * Folders are navigated into; files go to the decider together with the loaded list, which
     * serves as their sibling context.
     */
    fun onResourceClick(
        resource: Resource,
        scrollPosition: ScrollPosition?,
        bypassMalwareDialog: Boolean = true
    ) {
        if (resource.isContainer) {
            openFolder(resource, scrollPosition)
        } else {
            if (shareContentState.value is ShareContentState.LOADED) {
                resourceOpenerDecider.handleResource(
                    resource,
                    (shareContentState.value as ShareContentState.LOADED).resources,
                    parentResourceId = resource.parentResourceId,
                    bypassMalwareDialog = bypassMalwareDialog,
                    fileOpenScreen = FileOpenScreen.EXTERNAL_SHARES
                )
            } else {
                Timber.wtf("how do you click when its not loaded?")
            }
        }
    }

    /**
     * Stores the scroll position of the folder being left before goDown, so it can be restored on
     * the way back up.
     */
    private fun openFolder(resource: Resource, scrollPosition: ScrollPosition?) {
        if (::navigationManager.isInitialized) {
            storeCurrentScrollPosition(scrollPosition)
            navigationManager.goDown(NavigationSegment(resource))
            requestFolderContent()
        }
    }

    fun storeCurrentScrollPosition(scrollPosition: ScrollPosition?) {
        if (::navigationManager.isInitialized) {
            navigationManager.currentScrollPosition = scrollPosition
        }
    }

    /**
     * The shown flag is sticky, so collapsing again never clears it; the copy only happens if
     * ShareInfo has already been loaded.
     */
    fun onShareHeaderStateChanged(expanded: Boolean) {
        shareHeaderHasBeenShown = shareHeaderHasBeenShown || expanded
        shareInfo.value = shareInfo.value?.copy(isExpanded = expanded)
    }

    /**
     * Navigation segments are saved only if they exist, which matches the isRestorableFromBundle
     * check in initialize; title and visibility fall back to "" and false.
     */
    fun onSaveInstanceState(outState: Bundle) {
        if (::navigationManager.isInitialized) {
            NavigationManagerFactory.storeNavigationSegments(outState, navigationManager.navigationSegments)
        }
        outState.putParcelable(STATE_SHARE_CONTEXT, shareContext)
        outState.putString(STATE_SORT_ORDER, sortOrder.value)
        outState.putBoolean(STATE_WRITABLE_ACTIONS_VISIBILITY, writableActionsVisibility.value ?: false)
        outState.putString(STATE_TITLE, title.value ?: "")
        outState.putBoolean(STATE_SHARE_HEADER_SHOWN, shareHeaderHasBeenShown)
    }

    /**
     * Disposes the composite; the connect and update subscriptions are held in their own fields
     * and are not part of it.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Bundle keys shared by onSaveInstanceState and initialize.
     */
    companion object {
        private const val STATE_SHARE_CONTEXT = "state_share_context"
        private const val STATE_SORT_ORDER = "state_sort_order"
        private const val STATE_WRITABLE_ACTIONS_VISIBILITY = "state_writable_actions_visibility"
        private const val STATE_TITLE = "state_title"
        private const val STATE_SHARE_HEADER_SHOWN = "STATE_SHARE_HEADER_SHOWN"
    }
}
