/*
 * Drives the photo timeline screen. It loads rows from the paged data source, counts the photos,
 * and turns the screen's actions on selected items into events or repository calls. initialize
 * must run first: it records the timeline type and search parameters, subscribes once to rename
 * answers and change events, and starts a load unless rows are already held. Every load cancels
 * the previous one and records the selected account, which displayPcl later compares against to
 * signal an account change. The two subscriptions last until onCleared disposes them.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.SingleEventLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The photo timeline of the selected account, or the hits of one search: loading it, the actions on its
 * selected photos, its in-app message and its spotlight. Screens to open are handed to the fragment as events.
 */
@Suppress("LongParameterList", "UnusedPrivateMember")
class TimelineViewModel(
    private val resourceRepository: ResourceRepository,
    private val pclProvider: CloudPclProvider,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelineDataSource: PagedDataSource<TimelineItem>,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
    private val spotlightManager: SpotlightManager,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModel() {

    /**
     * Moves through LOADING, then DONE, EMPTY or Error on each load.
     */
    val loadingState = MutableLiveData<LoadingState>()
    val error = MutableLiveData<Exception>()
    val mediaItemCount = MutableLiveData<Int>()
    val pagedResources = MutableLiveData<List<TimelineItem>>()
    val renameError = MutableLiveData<ResourceNameError>()
    val renameDialog = SingleEventLiveData<Resource>()
    val copyActivity = SingleEventLiveData<ArrayList<Resource>>()
    val moveActivity = SingleEventLiveData<ArrayList<Resource>>()
    val resourceBrowserWithScrollingActivity = SingleEventLiveData<Resource>()
    val resourceBrowserActivity = SingleEventLiveData<Resource>()
    /**
     * This is the decider's own state, exposed directly, so what handleResource does in
     * onResourceClicked shows up here.
     */
    val viewFile: LiveData<Event<OpenResourceState>> = resourceOpenerDecider.openState
    val startShareDialog = SingleEventLiveData<Resource>()
    val startSearch = SingleEventLiveData<Boolean>()
    val accountChanged = SingleEventLiveData<Unit>()
    val pclMessage = MutableLiveData<Optional<PCLMessage>>()
    val legend = MutableLiveData<LegendState>()
    val clearSelection = SingleEventLiveData<Unit>()
    val spotlightShow = SingleEventLiveData<SpotlightManager.Spotlight>()

    /**
     * Set by initialize. It decides whether narrowing events apply and whether the spotlight may
     * be shown.
     */
    private var timelineType = TimelineType.TIMELINE_REGULAR
    /**
     * Passed to every load. It is replaced when a narrower filter of this same search arrives.
     */
    private var searchParams: TimelineSearchParams? = null
    /**
     * The account selected when the last load started. It is null until then, and in that case
     * displayPcl skips the account check.
     */
    private var loadedAccountId: AccountId? = null
    private var loadJob: Job? = null
    /**
     * Created once, in the first initialize call, and kept on later calls, so a re-created screen
     * does not subscribe twice.
     */
    private var renameDisposable: Disposable? = null
    private var alteredDisposable: Disposable? = null

    /** [firstStart] is false when the screen was re-created and the loaded rows are still here. */
    fun initialize(firstStart: Boolean, type: TimelineType, params: TimelineSearchParams?) {
        timelineType = type
        searchParams = params
        if (renameDisposable == null) {
            // Only answers tagged RENAME_TAG reach onRenameAnswer. An error in the stream is
            // logged, and in RxJava that error also ends the subscription.
            renameDisposable = containerEvents.resourceNameObservable(RENAME_TAG).subscribe(::onRenameAnswer) { Timber.e(it) }
        }
        if (alteredDisposable == null) {
            // Changes made elsewhere (the media viewer's details, a search filter) load the rows again.
            alteredDisposable = containerEvents.timelineAlteredObservable()
                .mergeWith(timelineSearchEventBus.getEvents().filter(::isNarrowingOfThisSearch).map { searchParams = it })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ load(forceRefresh = true) }) { Timber.e(it) }
        }
        // A re-created screen that already holds rows keeps them. A first start, or one whose
        // earlier load never posted rows, loads without forcing a refresh, so the data source may
        // answer from what it kept.
        if (firstStart || pagedResources.value == null) {
            load(forceRefresh = false)
        }
    }

    /** A filter picked for this search: the same criteria but the media type. */
    private fun isNarrowingOfThisSearch(params: TimelineSearchParams): Boolean =
        timelineType == TimelineType.TIMELINE_SEARCH && params.copy(mediaType = null) == searchParams?.copy(mediaType = null)

    fun reloadPhotoTimeline() {
        load(forceRefresh = true)
    }

    fun onAccountChanged() {
        // Clearing the rows right away stops the old account's photos from showing while the new
        // account loads.
        pagedResources.value = emptyList()
        load(forceRefresh = true)
    }

    private fun load(forceRefresh: Boolean) {
        // Cancelling first means only the newest load posts rows. The cancelled load rethrows
        // CancellationException instead of reporting an error.
        loadJob?.cancel()
        loadingState.value = LoadingState.LOADING(isPreviewJustLoaded = false)
        loadedAccountId = onlineStorageAccountManager.selectedAccountId
        loadJob = viewModelScope.launch {
            try {
                val items = timelineDataSource.load(searchParams, forceRefresh)
                pagedResources.value = items
                // Only photo and video rows are counted, not headers or the footer. For example,
                // two day headers over 4 photos give a count of 4 and DONE, while a list with no
                // photo rows gives 0 and EMPTY.
                val count = items.count { it is TimelineItem.Resource }
                mediaItemCount.value = count
                loadingState.value = if (count == 0) LoadingState.EMPTY else LoadingState.DONE
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "Loading the timeline failed")
                error.value = e
                loadingState.value = LoadingState.Error(e)
            }
        }
    }

    /** The date of the row at [position], for the legend beside the fast-scroll handle. */
    fun onScrolledTo(position: Int) {
        // No legend appears before the first rows arrive. A position past the end, or on the
        // footer, leaves the legend as it was.
        val items = pagedResources.value ?: return
        val millis = items.getOrNull(position)?.let {
            when (it) {
                is TimelineItem.Resource -> it.resource.creationMillis
                is TimelineItem.Section -> it.dayStartMillis
                TimelineItem.Footer -> null
            }
        } ?: return
        // A new formatter is built on each call with the device locale, giving the full month name
        // and the four-digit year of the row's time.
        legend.value = LegendState(SimpleDateFormat(LEGEND_PATTERN, Locale.getDefault()).format(Date(millis)))
    }

    fun onResourceClicked(resource: ResourceLight) {
        // Every photo row of the current list becomes a sibling, so the viewer that opens can move
        // through the whole loaded timeline. Headers and the footer are dropped.
        val siblings = pagedResources.value.orEmpty().mapNotNull { (it as? TimelineItem.Resource)?.resource?.toResource() }
        resourceOpenerDecider.handleResource(
            resource.toResource(),
            siblings,
            parentResourceId = resource.parentResourceId,
            bypassMalwareDialog = false,
            fileOpenScreen = FileOpenScreen.TIMELINE
        )
    }

    /** Outside a search, a picked suggestion opens the search screen directly. */
    fun startSearch() {
        startSearch.value = true
    }

    fun openCopyActivity(resources: Set<ResourceLight>) {
        // The set becomes an ArrayList, which is the type the copy and move events carry.
        copyActivity.value = ArrayList(resources.map { it.toResource() })
    }

    fun openMoveActivity(resources: Set<ResourceLight>) {
        moveActivity.value = ArrayList(resources.map { it.toResource() })
    }

    fun openRenameDialog(resource: ResourceLight) {
        renameDialog.value = resource.toResource()
    }

    fun openResourceBrowserActivity(resource: ResourceLight) {
        resourceBrowserWithScrollingActivity.value = resource.toResource()
    }

    fun startShareDialog(resource: ResourceLight) {
        startShareDialog.value = resource.toResource()
    }

    fun downloadFilesWithDownloadManager(resources: Set<ResourceLight>) {
        transferHelper.startDownload(resources.map { it.toResource() })
        // The selection is cleared once the download has been handed to the transfer helper.
        clearSelection.value = Unit
    }

    /** The photos go to the trash; the timeline is loaded again without them. */
    fun moveToTrash(resources: Set<ResourceLight>) {
        viewModelScope.launch {
            try {
                // The selection is cleared and the rows reloaded only after the repository call
                // returns. On failure the selection stays and the error is posted.
                resourceRepository.moveToTrash(resources.map { it.toResource() })
                clearSelection.value = Unit
                load(forceRefresh = true)
            } catch (e: Exception) {
                Timber.w(e, "Moving to the trash failed")
                error.value = e
            }
        }
    }

    private fun onRenameAnswer(result: ResourceNameDialogResult) {
        // A successful rename clears the selection and reloads, as a trash move does. An Error
        // answer is shown through renameError and nothing is reloaded.
        when (result) {
            is ResourceNameDialogResult.SuccessRenaming -> viewModelScope.launch {
                try {
                    resourceRepository.rename(result.resourceToRename, result.newName)
                    clearSelection.value = Unit
                    load(forceRefresh = true)
                } catch (e: Exception) {
                    Timber.w(e, "Renaming failed")
                    error.value = e
                }
            }
            is ResourceNameDialogResult.Error -> renameError.value = result.error
            is ResourceNameDialogResult.SuccessCreating -> Unit
        }
    }

    /** Shows the in-app message for the timeline, and notices when another account was chosen meanwhile. */
    fun displayPcl() {
        val selected = onlineStorageAccountManager.selectedAccountId
        // Example: a load ran for account A, and B was selected elsewhere afterwards. Here
        // selected is B and loadedAccountId is A, so the fragment gets accountChanged. Before any
        // load has run, loadedAccountId is null and nothing fires.
        if (loadedAccountId != null && selected != loadedAccountId) {
            accountChanged.value = Unit
        }
        viewModelScope.launch {
            try {
                // Any failure posts an empty Optional, so observers always get an answer and an
                // earlier message is replaced.
                pclMessage.value = pclProvider.getMessageToDisplay(TimelinePclValidator)
            } catch (e: Exception) {
                Timber.w(e, "No in-app message for the timeline")
                pclMessage.value = Optional.empty()
            }
        }
    }

    /** Points at the search once, on the whole timeline only. */
    fun maybeShowTimelineSpotlight() {
        // Search timelines never show this spotlight.
        if (timelineType == TimelineType.TIMELINE_REGULAR && spotlightManager.shouldShow(SpotlightManager.Spotlight.GEO_SEARCH)) {
            // It is marked shown before the event is sent, so a second call does not show it again
            // even if the screen misses the event.
            spotlightManager.markShown(SpotlightManager.Spotlight.GEO_SEARCH)
            spotlightShow.value = SpotlightManager.Spotlight.GEO_SEARCH
        }
    }

    override fun onCleared() {
        // Ends the two subscriptions made in initialize. Coroutines in viewModelScope are
        // cancelled by the ViewModel itself.
        renameDisposable?.dispose()
        alteredDisposable?.dispose()
    }

    /** Timeline messages carry a display filter naming where they may appear; one without a place may appear anywhere. */
    private object TimelinePclValidator : DisplayFilterValidator<TimelinePclFilter>(TimelinePclFilter::class.java) {
        /**
         * Only the location decides. For example, a null location or "timeline" passes, and any
         * other place fails.
         */
        override suspend fun isValid(displayFilter: TimelinePclFilter, displayCount: Int, tag: String?): Boolean =
            displayFilter.location == null || displayFilter.location == PCL_LOCATION
    }

    /**
     * The shape a message's display filter is read into. A filter without a location leaves it
     * null.
     */
    private data class TimelinePclFilter(val location: String? = null)

    private companion object {
        /**
         * The tag the rename dialog's answer must carry to reach onRenameAnswer.
         */
        const val RENAME_TAG = "timeline"
        const val PCL_LOCATION = "timeline"
        /**
         * The full month name followed by the four-digit year.
         */
        const val LEGEND_PATTERN = "MMMM yyyy"
    }
}
