/*
 * Shows the user's photos and videos as a paged, sectioned grid, either as the regular timeline or
 * as timeline search results, and turns events from TimelineViewModel into list states, dialogs,
 * snackbars and activity launches. onCreate reads the arguments, saved state and injected
 * dependencies. onCreateView builds the views, adapter, grid layout manager, selection tracker and
 * fast scrollbar, then gets the view model and observes its LiveData. It has to do these steps in
 * that order, because the action mode and saved-state restore use the selection tracker, and the
 * observers need the view model. Selection changes drive the action mode, the floating buttons and
 * the back-press callback. Usage counters gathered in timelineMonitoringRawData survive recreation
 * through saved state and are reported when the fragment is destroyed.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionExecutorProvider
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuGuardian
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetMode
import com.meltarix.portal.android.onlinestorage.glide.FastScrollRecyclerViewPreloader
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.glide.OkHttpGlideModule
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoring
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoringRawData
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePagedAdapter
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineViewHolder
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ViewHolderDrawableLoader
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendOverlayView
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection.TimelineItemKeyProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection.TimelineSelectionTracker
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.android.onlinestorage.utils.IntentResolver
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.getOrDefault
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.CustomScrollerViewProvider
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.OnGrabListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.properties.Delegates
import timber.log.Timber

/**
 * Implements the action mode, host tab, PCL, navigation, spotlight and bottom sheet callbacks
 * itself, so each of those collaborators calls back into this one fragment.
 */
class TimelineFragment :
    Fragment(),
    FilesActionMode.Callback,
    FilesActionMode.Action,
    HostTabSelectionListener,
    PCLActionExecutorProvider,
    Tagable,
    SpotlightOverlay.Callback,
    ActionBottomSheetDialogFragment.OnEntryClickListener {

    companion object {

        /**
         * Used both as the navigation tag and as the selection id given to
         * SelectionTracker.Builder.
         */
        const val TAG = "TimelineFragment"

        /**
         * Sent as the campaign in the auto-upload tracking call and to the auto-upload preferences
         * screen from the empty state.
         */
        private const val EMPTY_TIMELINE_TRACKING_CAMPAIGN = "emptyState"

        /**
         * Request code shared by requestWritePermission, showWritePermissionRequestSnackbar and
         * onRequestPermissionsResult for the download flow.
         */
        private const val REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER = 2

        /**
         * Passed to SharingPickerActivity; onActivityResult shows the quick-share failure snackbar
         * when this code returns with result code 5.
         */
        private const val REQUEST_CODE_SHARE_DIALOG = 32

        /**
         * KEY_SCROLL_POSITION lives only in saved state, KEY_TIMELINE_TYPE only in the arguments,
         * and KEY_TIMELINE_SEARCH_PARAMS in both.
         */
        private const val KEY_SCROLL_POSITION = "KEY_SCROLL_POSITION"
        private const val KEY_TIMELINE_TYPE = "KEY_DATA_SOURCE"
        private const val KEY_TIMELINE_SEARCH_PARAMS = "KEY_SEARCH_PARAMS"
        /**
         * getRecyclerViewPreloader picks between the two preload counts from
         * DevicePerformanceIndicator.
         */
        private const val NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE = 75
        private const val NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE = 10
        /**
         * Holds the orientation written in onSaveInstanceState so onCreate can tell later whether
         * a rotation happened in between.
         */
        private const val LAST_KNOWN_ORIENTATION = "LAST_KNOWN_ORIENTATION"
        private const val TIMELINE_MONITORING_RAW_DATA = "TIMELINE_MONITORING_RAW_DATA"
        private const val KEY_PADDING_BOTTOM = "KEY_PADDING_BOTTOM"
        /**
         * onActivityResult checks for this request code together with RESULT_OK and non-null data
         * before it forwards the picked content to TargetOperationActivity.
         */
        private const val CODE_PICK_FILE = 101

        @JvmStatic
        @JvmOverloads
        fun newInstanceWithDefaultPadding(timelineType: TimelineType, context: Context, searchParams: TimelineSearchParams? = null) =
            newInstance(
                timelineType,
                searchParams,
                context.resources.getDimensionPixelOffset(R.dimen.cloud_bottom_padding)
            )

        /**
         * Puts the creation parameters into the arguments bundle that onCreate reads back; search
         * params go in only when non-null, so onCreate's containsKey check reflects whether any
         * were given.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(timelineType: TimelineType, searchParams: TimelineSearchParams? = null, paddingBottom: Int = 0) =
            TimelineFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TIMELINE_TYPE, timelineType)
                    putInt(KEY_PADDING_BOTTOM, paddingBottom)
                    searchParams?.let {
                        putParcelable(KEY_TIMELINE_SEARCH_PARAMS, it)
                    }
                }
            }
    }

    /**
     * The view fields are assigned in bindView during onCreateView; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var fragmentRoot: CoordinatorLayout
    private lateinit var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix
    private lateinit var scrollbar: FastScroller
    private lateinit var emptyStateViewManager: EmptyStateViewManager
    /**
     * Internal so other classes in the module, such as the scroll listener and observers that get
     * this fragment, can reach the adapter.
     */
    internal lateinit var adapterTimeline: TimelinePagedAdapter
    private lateinit var pclItemView: PCLItemView
    private lateinit var scrollbarLegendOverlay: LegendOverlayView

    private var hostActivityApi: HostActivityApi? = null
    /**
     * Set by restoreView from saved state and used once: scrollListToRestoredPosition applies it
     * and then clears it.
     */
    private var restoredScrollPosition: ScrollPosition? = null
    /**
     * Read by scrollToTopIfNeeded after each adapter diff; a stored position of 0 pins the list to
     * the top.
     */
    var previousScrollPosition: ScrollPosition? = null
    /**
     * Created in onStart and disposed in onStop, so each start/stop pair has its own subscription.
     */
    private lateinit var backupStateDisposable: Disposable

    private lateinit var fabTimelineUpload: FloatingActionButton
    private lateinit var fabTimelineShare: FloatingActionButton

    private lateinit var timelineType: TimelineType

    /**
     * Delegates.notNull throws IllegalStateException if read before assignment; onCreate sets it
     * before onCreateView reads it for the root padding.
     */
    private var paddingBottom by Delegates.notNull<Int>()
    /**
     * Compared with the current orientation by isResumedWithoutOrientationChange and updated in
     * onPause and onCreate.
     */
    private var lastKnownOrientation: Int = 0
    /**
     * Starts from the arguments; restoreView replaces it with the saved-state copy when that key
     * is present.
     */
    private var timelineSearchParams: TimelineSearchParams? = null

    private lateinit var timelineActionMode: FilesActionMode<ResourceLight>

    /**
     * One-shot flags so that scroll and fast-scroll usage are tracked at most once per visit;
     * onPause resets both.
     */
    private var scrollPixelTracked = false
    private var fastScrollPixelTracked = false

    /**
     * Wraps the AndroidX SelectionTracker built in setupSelectionTracker; the action mode, back
     * callback, adapter selection checks and menu actions all read it.
     */
    internal lateinit var selectionTracker: CloudSelectionTracker<ResourceLight>

    /**
     * These internal lateinit fields are filled by the application component's inject call at the
     * start of onCreate.
     */
    internal lateinit var resourceOpener: ResourceOpener
    internal lateinit var exceptionHelper: ExceptionHelper
    internal lateinit var photoIntentLauncher: PhotoIntentLauncher

    internal lateinit var autoUploadUiState: AutoUploadUiState
    /**
     * Usage counters restored from saved state in onCreate, updated by scrollbar and image-loading
     * code, and handed to timelineMonitoring in onDestroy for the regular timeline.
     */
    private lateinit var timelineMonitoringRawData: TimelineMonitoringRawData

    internal lateinit var hostApi: HostApi

    internal lateinit var androidPermissions: AndroidPermissions
    internal lateinit var devicePerformanceIndicator: DevicePerformanceIndicator
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
    internal lateinit var tracker: Tracker
    internal lateinit var cloudSnackbar: CloudSnackbar
    internal lateinit var onlineStoragePclActionExecutor: OnlineStoragePclActionExecutor
    /**
     * Assigned in onCreateView through ViewModelProvider, with the factory chosen for
     * timelineType, so it is scoped to this fragment.
     */
    internal lateinit var timelineViewModel: TimelineViewModel
    internal lateinit var timelineViewModelFactoryWrapper: TimelineViewModelFactoryWrapper
    internal lateinit var timelineMonitoring: TimelineMonitoring
    internal lateinit var pclDisplayer: PclDisplayer

    /**
     * Bound to the main looper; setListState cancels any pending post before it schedules a new
     * one, so only the latest list state takes effect.
     */
    private val emptyViewDebounceHandler = Handler(Looper.getMainLooper())

    /**
     * Activity Result launchers have to be registered while the fragment is being created, which
     * is why this is a field initializer. A null or empty selection is ignored.
     */
    private val pickMultiplePhotoAndVideoRequest: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia()
        ) { uris: List<@JvmSuppressWildcards Uri>? ->
            if (!uris.isNullOrEmpty()) {
                handleUris(uris)
            }
        }

    /**
     * Handles the ACTION_OPEN_DOCUMENT chooser used before Android 13; anything other than
     * RESULT_OK is ignored.
     */
    private val legacyPickMultiplePhotoAndVideoRequest: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val clipData = data?.clipData
                // When several items are picked they arrive in clipData; for example, three picked
                // files give itemCount 3 and three URIs.
                if (clipData != null) {
                    val uris: MutableList<Uri> = ArrayList()
                    for (i in 0 until clipData.itemCount) {
                        uris.add(clipData.getItemAt(i).uri)
                    }
                    handleUris(uris)
                } else {
                    // A single pick may come back only in data.data, with no clipData.
                    data?.data?.let { singleUri ->
                        handleUris(listOf(singleUri))
                    }
                }
            }
        }

    /**
     * Takes a persistable read grant on each URI so that TargetOperationActivity can still read
     * the content later; if context is null, the grants are skipped. It then starts the add
     * operation with all URIs.
     */
    private fun handleUris(data: List<Uri>) {
        data.forEach { uri ->
            context?.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(TargetOperationActivity.getAddIntent(requireContext(), data))
    }

    /**
     * Created disabled; onSelectionChanged enables it only while items are selected, so back
     * clears the selection first and otherwise falls through to the normal back handling.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (selectionTracker.hasSelection()) {
                selectionTracker.clearSelection()
            }
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
     * and re-added by the next onCreateView.
     */
    private fun observeViewModel() {
        timelineViewModel.loadingState.observe(viewLifecycleOwner) { currentState ->
            setListState(currentState)
        }

        // Throws away SmartDriveExceptions of type GENERAL_NETWORK_CONNECTION_ERROR; every other
        // error goes to exceptionHelper.
        timelineViewModel.error.observe(viewLifecycleOwner) { e ->
            if (e !is SmartDriveException || e.type != ErrorType.GENERAL_NETWORK_CONNECTION_ERROR) {
                exceptionHelper.handleException(activity as Activity, fragmentRoot, e, childFragmentManager, true)
            }
        }

        timelineViewModel.mediaItemCount.observe(viewLifecycleOwner) { mediaItemCount ->
            timelineMonitoringRawData.totalNumberOfPhotos = mediaItemCount
        }

        // PagedResourcesObserver gets both the view model and this fragment to deal with each new
        // paged list.
        timelineViewModel.pagedResources.observe(
            viewLifecycleOwner,
            PagedResourcesObserver(timelineViewModel, this)
        )

        timelineViewModel.renameError.observe(viewLifecycleOwner) { error ->
            showRenameError(error)
        }

        timelineViewModel.renameDialog.observe(viewLifecycleOwner) { resource ->
            ResourceNameDialogFragment.newRenameInstance(requireContext(), resource, "timeline")
                .show(childFragmentManager, "ResourceNameDialogFragment")
        }

        timelineViewModel.copyActivity.observe(viewLifecycleOwner) { resources ->
            TargetOperationActivity.startActivityForCopy(
                this,
                resources,
                null,
                true
            )
        }

        timelineViewModel.moveActivity.observe(viewLifecycleOwner) { resources ->
            TargetOperationActivity.startActivityForMove(
                this, resources,
                null
            )
        }

        // Opens the parent folder with an empty name and passes the resource id as the item to
        // scroll to; resourceBrowserActivity below instead opens the resource itself, with its
        // name.
        timelineViewModel.resourceBrowserWithScrollingActivity.observe(viewLifecycleOwner) { resource ->
            ResourceBrowserActivity.startActivity(
                activity,
                resource.parentResourceId,
                "",
                resource.resourceId
            )
        }

        timelineViewModel.resourceBrowserActivity.observe(viewLifecycleOwner) { resource ->
            ResourceBrowserActivity.startActivity(activity, resource.resourceId, resource.name)
        }

        // A null state, or one whose content contentIfNotHandled no longer returns, is skipped;
        // the thumbnail dimension is converted to pixels for the opener.
        timelineViewModel.viewFile.observe(viewLifecycleOwner) { state ->
            state?.contentIfNotHandled?.let {
               resourceOpener.handle(
                   it,
                   requireActivity(),
                   resources.getDimensionPixelSize(getImageSize()),
                   MediaBrowserActivity.MediaLaunchSource.TIMELINE,
                   childFragmentManager,
                   requireView(),
               )
            }
        }

        timelineViewModel.startShareDialog.observe(viewLifecycleOwner) { resource ->
            SharingPickerActivity.start(this, resource, REQUEST_CODE_SHARE_DIALOG)
        }

        timelineViewModel.startSearch.observe(viewLifecycleOwner) { startDirectly ->
            startSearch(startDirectly)
        }

        // Clears the adapter's list and Glide's memory cache before the view model reloads, so
        // items and thumbnails of the previous account are not shown.
        timelineViewModel.accountChanged.observe(viewLifecycleOwner) {
            adapterTimeline.submitList(null)
            Glide.get(requireContext()).clearMemory()
            timelineViewModel.onAccountChanged()
        }

        // Returns early when the fragment is no longer added, because the display path needs
        // requireActivity and childFragmentManager.
        timelineViewModel.pclMessage.observe(viewLifecycleOwner) { maybePclMessage ->
            if (!isAdded) {
                return@observe
            }

            if (maybePclMessage.isPresent) {
                // isResumedWithoutOrientationChange tells the displayer whether the screen came
                // back without rotating.
                pclDisplayer.displayPcl(
                    maybePclMessage.value,
                    getPCLActionExecutor(),
                    childFragmentManager,
                    pclItemView,
                    isResumedWithoutOrientationChange,
                    requireActivity().resolveColorAttribute(R.attr.colorToolbar)
                )
            } else {
                pclItemView.hide()
            }
        }

        timelineViewModel.legend.observe(viewLifecycleOwner) { legendState ->
            scrollbarLegendOverlay.submitState(legendState)
        }

        timelineViewModel.clearSelection.observe(viewLifecycleOwner) {
            selectionTracker.clearSelection()
        }

        // The "SpotlightOverlay" tag is the one dismissSpotlightIfAny looks up in onStop.
        timelineViewModel.spotlightShow.observe(viewLifecycleOwner) { spotlight ->
            SpotlightOverlay.newInstance(spotlight).show(childFragmentManager, "SpotlightOverlay")
        }
    }

    /**
     * Builds the view tree and list, restores selection and scroll state, then creates and
     * observes the view model; see the comments below for why the steps run in this order.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)

        val root = inflater.inflate(R.layout.cloud_fragment_timeline, container, false)
        // Only the bottom padding comes from the arguments; the other three sides keep the
        // layout's values.
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, paddingBottom)

        bindView(root)

        fabTimelineUpload.setOnClickListener {
            showHideBottomSheetDialog(true)
        }
        fabTimelineShare.setOnClickListener {
            quickShare()
        }

        // Has to run before the action mode is created and before restoreView, because both use
        // the selectionTracker that initializeList creates.
        initializeList()
        emptyStateViewManager = EmptyStateViewManager(root)

        // The search timeline shows the loading view right away, before the view model reports any
        // state.
        if (timelineType == TimelineType.TIMELINE_SEARCH) {
            setLoadingState()
        }

        // The activity is passed as a lambda, so the action mode fetches it when it needs it
        // instead of holding the value from this moment.
        timelineActionMode = FilesActionMode(
            { activity }, selectionTracker, tracker,
            null, this, this
        )
        timelineActionMode.initializeActionModeListener()

        restoreView(savedInstanceState)

        timelineViewModel = ViewModelProvider(
            this,
            timelineViewModelFactoryWrapper.getViewModelFactory(timelineType)
        )[TimelineViewModel::class.java]

        // The first argument is true only on a fresh creation, letting the view model tell that
        // apart from recreation after saved state.
        timelineViewModel.initialize(
            savedInstanceState == null,
            timelineType,
            timelineSearchParams
        )

        observeViewModel()

        return root
    }

    /**
     * Scrolls the list to the restored scroll position, if there is one.
     */
    internal fun scrollListToRestoredPosition() {
        // Casts to GridLayoutManager, which createGridLayoutManager installs; the position is
        // cleared after use so later list updates do not jump back to it.
        restoredScrollPosition?.let {
            (recyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                it.position,
                it.offset
            )
            restoredScrollPosition = null
        }
    }

    /**
     * Called when the host selects this tab; it runs the same opening logic as onResume.
     */
    override fun onItemSelected() {
        onTimelineOpened()
    }

    override fun onItemReselected() {
        // The host can reselect the tab before onCreateView has bound the list, so the scroll to
        // top is skipped in that case.
        if (!::recyclerView.isInitialized) {
            return
        }
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Debug builds add a suffix to the title; the title and hamburger update only when the
     * activity implements HostActivityApi.
     */
    private fun updateTitle() {
        val title =
            getString(R.string.cloud_drawer_menu_photos) +
                    (if (HostBuildConfig.isDebug()) " \uD83D\uDC24" else "")
        hostActivityApi?.apply {
            updateToolbarTitle(title)
            showHamburger(true)
        }
    }

    /**
     * Only a real movement (dy not 0) counts, and only the first one per visit is sent to the
     * tracker.
     */
    internal fun maybeTrackScroll(dy: Int) {
        if (!scrollPixelTracked && dy != 0) {
            tracker.callTracker(TrackerSection.TIMELINE_SCROLL_USED)
            scrollPixelTracked = true
        }
    }

    /**
     * Index of the first visible item plus the top of the first child, measured from the list's
     * top padding. Example: child top 40 px, padding 16 px gives offset 24. With no items the
     * index is RecyclerView.NO_POSITION and the offset is 0.
     */
    internal val scrollPosition: ScrollPosition
        get() {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            val view = recyclerView.getChildAt(0)
            val index = layoutManager.findFirstVisibleItemPosition()
            val topOffset =
                if (view == null) 0 else view.top - recyclerView.paddingTop

            return ScrollPosition(index, topOffset)
        }

    /**
     * Assigns every view field used elsewhere; onCreateView calls it before anything touches those
     * fields.
     */
    private fun bindView(root: View) {
        recyclerView = root.findViewById(R.id.recycler_view)
        swipeRefreshView = root.findViewById(R.id.pull_refresh_list)
        fragmentRoot = root.findViewById(R.id.container_layout)
        scrollbar = root.findViewById(R.id.fastscroll)
        fabTimelineShare = root.findViewById(R.id.fab_timeline_action_share)
        fabTimelineUpload = root.findViewById(R.id.fab_timeline_action_upload)
        pclItemView = root.findViewById(R.id.pcl_item_view)
        scrollbarLegendOverlay = root.findViewById(R.id.scrollbar_overlay)
    }

    /**
     * Injection runs first, because the rest of onCreate uses injected fields such as
     * onlineStoragePclActionExecutor and photoIntentLauncher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this@TimelineFragment)

        // Falls back to the regular timeline and to 0 padding when the arguments lack these keys,
        // for example when the fragment was created without newInstance.
        timelineType = arguments.getOrDefault(KEY_TIMELINE_TYPE, TimelineType.TIMELINE_REGULAR)!!
        paddingBottom = arguments.getOrDefault(KEY_PADDING_BOTTOM, 0)

        arguments?.takeIf { it.containsKey(KEY_TIMELINE_SEARCH_PARAMS) }?.let {
            timelineSearchParams = it.getParcelable<TimelineSearchParams>(KEY_TIMELINE_SEARCH_PARAMS)!!
        }

        // Saved monitoring data carries the counters across recreation; a fresh
        // TimelineMonitoringRawData starts them at their initial values.
        timelineMonitoringRawData =
            savedInstanceState.getOrDefault(TIMELINE_MONITORING_RAW_DATA, TimelineMonitoringRawData())!!
        // Without saved state the current orientation is stored, so
        // isResumedWithoutOrientationChange starts out true.
        lastKnownOrientation = savedInstanceState.getOrDefault(LAST_KNOWN_ORIENTATION, resources.configuration.orientation)

        onlineStoragePclActionExecutor.setupIap(this, childFragmentManager)
        // A photo taken through the launcher is sent straight to the add operation as a one-item
        // list.
        photoIntentLauncher.setupLauncher(this) { photoUri: Uri ->
            startActivity(TargetOperationActivity.getAddIntent(requireActivity(), listOf(photoUri)))
        }
    }

    /**
     * Registering with viewLifecycleOwner removes the back callback when the view is destroyed, so
     * it never outlives the selection tracker it uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    /**
     * Does nothing on a first creation; otherwise it restores the selection, the pending scroll
     * position and the search params.
     */
    private fun restoreView(savedInstanceState: Bundle?) {
        val canRestoreSelection = savedInstanceState != null
        if (!canRestoreSelection) {
            return
        }

        selectionTracker.onRestoreInstanceState(savedInstanceState)

        if (savedInstanceState!!.containsKey(KEY_SCROLL_POSITION)) {
            restoredScrollPosition = savedInstanceState.getParcelable(KEY_SCROLL_POSITION)
        }

        if (savedInstanceState.containsKey(KEY_TIMELINE_SEARCH_PARAMS)) {
            timelineSearchParams = savedInstanceState.getParcelable(KEY_TIMELINE_SEARCH_PARAMS)
        }

        // Brings the action mode back in line with the restored selection, for example after a
        // rotation while items were selected.
        timelineActionMode.updateActionMode()
    }

    /**
     * hostActivityApi stays null when the activity does not implement HostActivityApi, and every
     * use of it is null-safe.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HostActivityApi) hostActivityApi = context
    }

    /**
     * The regular timeline adds its menu only when OptionsMenuGuardian allows it, the search
     * timeline always adds the search menu, and any other type adds nothing.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (timelineType == TimelineType.TIMELINE_REGULAR &&
            OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, hostApi.isAllInOne())
        ) {
            inflater.inflate(R.menu.cloud_menu_timeline_default, menu)
        } else if (timelineType == TimelineType.TIMELINE_SEARCH) {
            inflater.inflate(R.menu.cloud_menu_timeline_search, menu)
        }
    }

    /**
     * The adapter must exist before the recycler view, selection tracker and scrollbar are set up;
     * the layout manager can be built first because its span lookup reads the adapter only when
     * layout runs.
     */
    private fun initializeList() {
        setupPullToRefreshView()
        val gridLayoutManager = createGridLayoutManager()
        setupAdapter()
        setupRecyclerView(gridLayoutManager)
        setupSelectionTracker()
        setupScrollbar(gridLayoutManager)

        // Links the selection tracker with pull-to-refresh on this list.
        SelectionSwipeRefreshCoordinator(
            selectionTracker,
            recyclerView,
            swipeRefreshView
        ).coordinate()
    }

    /**
     * Uses string keys from TimelineItemKeyProvider; TAG is the selection id, which is also the
     * key prefix the tracker uses when saving selection into the bundle.
     */
    private fun setupSelectionTracker() {
        val keyProvider = TimelineItemKeyProvider(adapterTimeline)
        val itemDetailsLookup = SelectionItemDetailsLookup(recyclerView)
        val storageStrategy = StorageStrategy.createStringStorage()
        val tracker = SelectionTracker.Builder(
            TAG,
            recyclerView,
            keyProvider,
            itemDetailsLookup,
            storageStrategy
        ).build()
        selectionTracker = TimelineSelectionTracker(tracker, adapterTimeline)
    }

    /**
     * Keeps up to 20 off-screen views cached and turns off item animations; the preloader and the
     * timeline scroll listener both watch scrolling.
     */
    private fun setupRecyclerView(gridLayoutManager: GridLayoutManager) {
        recyclerView.setItemViewCacheSize(20)

        recyclerView.itemAnimator = null
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapterTimeline
        recyclerView.addOnScrollListener(getRecyclerViewPreloader())
        recyclerView.addOnScrollListener(TimelineScrollListener(gridLayoutManager, this))
    }

    /**
     * Builds the Glide request provider, view holder factory, selection checker and cloud-icon
     * listener, and passes them all to TimelinePagedAdapter.
     */
    private fun setupAdapter() {
        val requestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            R.drawable.cloud_shape_timeline_gray_background,
            getImageSize(),
            R.dimen.cloud_timeline_grid_radius,
            devicePerformanceIndicator.isHighPerformingDevice,
            timelineMonitoringRawData
        )

        val drawableLoader = ViewHolderDrawableLoader(requireContext())

        val viewHolderCreator = object : ViewHolderCreator<TimelineViewHolder> {
            override fun create(
                parent: ViewGroup,
                glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
                viewHolderDrawableLoader: ViewHolderDrawableLoader
            ): TimelineViewHolder {
                return TimelineViewHolder.create(
                    parent,
                    glideRequestBuilderProvider,
                    viewHolderDrawableLoader,
                    TimelineViewHolderCallback(this@TimelineFragment)
                )
            }
        }

        // Only resource items can be selected; sections and footers always report false.
        val selectionChecker = object : SelectionChecker<TimelineItem> {
            override fun isSelected(item: TimelineItem): Boolean {
                if (item is TimelineItem.Resource) {
                    return selectionTracker.isSelected(item.resource)
                } else {
                    return false
                }
            }

            override fun isInSelectionMode(): Boolean {
                return selectionTracker.hasSelection()
            }
        }

        // Tapping the cloud icon in a section header is tracked with its campaign and opens
        // BackupDialog.
        val timelineCloudClickedListener = object :
            TimelineSectionWithStatusViewHolder.OnCloudClickedListener {
            override fun onCloudClicked() {
                tracker.callTracker(
                    TrackerSection.AUTO_UPLOAD_DIALOG_CLICK,
                    "campaign=photoVideoScreenIcon"
                )
                BackupDialog.newInstance()
                    .show(childFragmentManager, BackupDialog::class.java.name)
            }
        }

        adapterTimeline = TimelinePagedAdapter(
            viewHolderCreator,
            drawableLoader,
            requestBuilderProvider,
            selectionChecker,
            timelineCloudClickedListener,
            timelineType,
            requireContext()
        )
        // Stable ids let RecyclerView match items across list updates instead of treating every
        // row as new.
        adapterTimeline.setHasStableIds(true)
        // After each diff the adapter reports through this LiveData, and the list is pinned to the
        // top if it was at position 0.
        adapterTimeline.diffDoneLiveData.observe(viewLifecycleOwner) {
            scrollToTopIfNeeded()
        }
    }

    /**
     * Returns a dimension resource id, not pixels; callers convert it themselves, as the viewFile
     * observer does.
     */
    private fun getImageSize() = R.dimen.cloud_timeline_grid_thumb_size

    /**
     * Sections and footers span the whole row while media items take one column. Example: with 4
     * columns, a section uses all 4 spans and the photos after it fill rows of 4.
     */
    private fun createGridLayoutManager(): GridLayoutManager {
        val numberOfColumns = resources.getInteger(R.integer.cloud_grid_span_photos)

        val gridLayoutManager = TimelineGridLayoutManager(activity, numberOfColumns)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapterTimeline.getItem(position)) {
                    is TimelineItem.Section -> gridLayoutManager.spanCount
                    is TimelineItem.Footer -> gridLayoutManager.spanCount
                    else -> 1
                }
            }
        }
        // Caching span indexes works because an item's span size depends only on its type at that
        // position.
        gridLayoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true
        gridLayoutManager.isItemPrefetchEnabled = true

        return gridLayoutManager
    }

    private fun setupScrollbar(gridLayoutManager: LinearLayoutManager) {
        scrollbar.setViewProvider(
            CustomScrollerViewProvider(
                object : OnGrabListener {
                    override fun onHandleReleased() {
                        adapterTimeline.setPreloadEnabled(true)
                        scrollbarLegendOverlay.animate().alpha(0f)
                        timelineMonitoringRawData.numberTimesFastScrollUsed++
                    }

                    override fun onHandleGrabbed() {
                        adapterTimeline.setPreloadEnabled(false)
                        scrollbarLegendOverlay.animate().alpha(1f)
                        maybeTrackFastScroll()
                    }
                }
            )
        )
        scrollbar.setRecyclerView(recyclerView)
        scrollbar.setLinearLayoutManager(gridLayoutManager)
    }

    /**
     * Sends the fast-scroll event only on the first grab per visit; onPause resets the flag.
     */
    private fun maybeTrackFastScroll() {
        if (!fastScrollPixelTracked) {
            tracker.callTracker(TrackerSection.TIMELINE_FAST_SCROLL_USED)
            fastScrollPixelTracked = true
        }
    }

    /**
     * The refresh lambda reads timelineViewModel only when a refresh happens, which is after
     * onCreateView has assigned it.
     */
    private fun setupPullToRefreshView() {
        swipeRefreshView.setView(recyclerView)
        swipeRefreshView.setOnRefreshListener {
            timelineViewModel.reloadPhotoTimeline()
        }
    }

    /**
     * High-performing devices preload 75 images ahead and others 10, passed with the fragment's
     * Glide request manager.
     */
    private fun getRecyclerViewPreloader(): FastScrollRecyclerViewPreloader<ResourceLight> {
        val maxPreload = if (devicePerformanceIndicator.isHighPerformingDevice) {
            NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE
        } else {
            NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE
        }
        val requestManager = Glide.with(this)
        return FastScrollRecyclerViewPreloader(requestManager, adapterTimeline, maxPreload)
    }

    /**
     * Shows the list when loading is done, when a preview has just loaded, or while loading with
     * items already present; otherwise shows an empty, loading or error view.
     */
    @Suppress("NestedBlockDepth")
    private fun setListState(currentState: LoadingState) {
        val emitList =
            currentState is LoadingState.DONE ||
                currentState is LoadingState.LOADING && currentState.isPreviewJustLoaded ||
                currentState is LoadingState.LOADING && adapterTimeline.itemCount != 0

        // the empty/loading view is shown with a delay to avoid flickering
        val delayInMilliseconds = if (emitList) {
            0L
        } else {
            350L
        }

        emptyViewDebounceHandler.removeCallbacksAndMessages(null)
        emptyViewDebounceHandler.postDelayed(
            {
                if (!emitList) {
                    when (currentState) {
                        is LoadingState.EMPTY -> {
                            setEmptyState()
                        }
                        is LoadingState.LOADING -> {
                            setLoadingState()
                        }
                        is LoadingState.Error -> {
                            emptyStateViewManager.showState(R.string.cloud_content_load_failure)
                        }
                        else -> {
                            // Any other state shows the generic search-empty text.
                            emptyStateViewManager.showState(R.string.cloud_search_empty_string)
                        }
                    }
                }

                emptyStateViewManager.setVisible(!emitList)
                recyclerView.visibility = if (emitList) View.VISIBLE else View.GONE
            },
            delayInMilliseconds
        )

        // Set right away, not after the delay, and left off while the loading animation is showing
        // so the spinner and animation do not appear together.
        swipeRefreshView.isRefreshing =
            currentState is LoadingState.LOADING && !emptyStateViewManager.isShowingLoadingAnimation()
    }

    /**
     * The loading view is used both for the initial search state and for delayed LOADING states.
     */
    private fun setLoadingState() {
        emptyStateViewManager.showState(
            R.string.cloud_empty_state_timeline_loading_title,
            R.string.cloud_empty_state_timeline_loading_subtitle,
            EmptyStateAnimation.LottieAnimation(
                R.raw.cloud_empty_state_folder_loading,
                true
            )
        )
    }

    /**
     * Without an auto-backup account on the regular timeline, the empty view offers to turn on
     * auto upload; otherwise search results and the regular timeline each get their own empty
     * message.
     */
    private fun setEmptyState() {
        if (onlineStorageAccountManager.autobackupAccountId == null && timelineType != TimelineType.TIMELINE_SEARCH) {
            emptyStateViewManager.showState(
                R.string.cloud_empty_state_timeline_activate_upload_title,
                R.string.cloud_empty_state_timeline_activate_upload_subtitle,
                EmptyStateAnimation.LottieAnimation(
                    R.raw.cloud_empty_state_photos_videos
                ),
                R.string.cloud_empty_state_timeline_activate_upload_action
            ) {
                tracker.callTracker(
                    TrackerSection.AUTO_UPLOAD_ENABLE,
                    "campaign=$EMPTY_TIMELINE_TRACKING_CAMPAIGN"
                )
                startActivity(
                    AutouploadPreferencesActivity.getIntent(
                        activity,
                        EMPTY_TIMELINE_TRACKING_CAMPAIGN
                    )
                )
            }
        } else {
            if (timelineType == TimelineType.TIMELINE_SEARCH) {
                emptyStateViewManager.showState(
                    R.string.cloud_empty_state_timeline_search_title,
                    R.string.cloud_empty_state_timeline_search_subtitle,
                    EmptyStateAnimation.LottieAnimation(
                        R.raw.cloud_empty_state_no_search_result
                    )
                )
            } else {
                emptyStateViewManager.showState(
                    R.string.cloud_empty_state_timeline_title,
                    R.string.cloud_empty_state_timeline_subtitle,
                    EmptyStateAnimation.LottieAnimation(
                        R.raw.cloud_empty_state_photos_videos
                    )
                )
            }
        }
    }

    /**
     * Uses previousScrollPosition rather than the live position, so the list is pinned to the top
     * only if it was at position 0 before the update.
     */
    private fun scrollToTopIfNeeded() {
        previousScrollPosition?.let {
            if (it.position == 0) {
                (recyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
            }
        }
    }

    /**
     * True when the orientation stored in onPause or saved state matches the current one, meaning
     * the screen came back without rotating.
     */
    private val isResumedWithoutOrientationChange: Boolean
        get() = lastKnownOrientation == resources.configuration.orientation

    override fun getPCLActionExecutor(): OnlineStoragePclActionExecutor = onlineStoragePclActionExecutor

    /**
     * A null or unlisted error is only logged, and no snackbar is shown.
     */
    private fun showRenameError(error: ResourceNameError?) {
        when (error) {
            ResourceNameError.NAME_IS_EMPTY ->
                cloudSnackbar.show(
                    fragmentRoot,
                    R.string.cloud_error_empty_name_not_allowed
                )
            ResourceNameError.NAME_NOT_VALID ->
                cloudSnackbar.show(
                    fragmentRoot,
                    R.string.cloud_name_not_valid
                )
            ResourceNameError.NAME_TOO_LONG ->
                cloudSnackbar.show(
                    fragmentRoot,
                    R.string.cloud_name_too_long
                )
            else -> Timber.e("Unknown error type: %s", error)
        }
    }

    /**
     * The search item is passed to the view model, which answers through its startSearch LiveData.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.search) {
            timelineViewModel.startSearch()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every click is recorded as a crash breadcrumb first. Rename and show-in-folder use !! on
     * selectedResource and throw NullPointerException if it is null.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("MenuItemClick: " + item.title, "action"))

        when (item.itemId) {
            R.id.action_create_share -> {
                quickShare()
                return true
            }
            R.id.action_edit_share -> {
                editShare()
                return true
            }
            R.id.action_copy -> {
                tracker.callTracker(TrackerSection.ITEM_COPY)
                timelineViewModel.openCopyActivity(selectionTracker.selectedResources)
                return true
            }
            R.id.action_move -> {
                tracker.callTracker(TrackerSection.ITEM_MOVE)
                timelineViewModel.openMoveActivity(selectionTracker.selectedResources)
                return true
            }
            R.id.action_move_to_trash -> {
                tracker.callTracker(TrackerSection.ITEM_DELETE)
                timelineViewModel.moveToTrash(selectionTracker.selectedResources)
                return true
            }
            R.id.action_rename -> {
                tracker.callTracker(TrackerSection.ITEM_RENAME)
                timelineViewModel.openRenameDialog(selectionTracker.selectedResource!!)
                return true
            }
            R.id.action_download -> {
                downloadSelectedFiles()
                return true
            }
            R.id.action_show_in_folder -> {
                timelineViewModel.openResourceBrowserActivity(selectionTracker.selectedResource!!)
                return true
            }
            else -> {
                Timber.w("Wow! We have got a strange menu item clicked: ${item.title}  with id ${item.itemId}")
                return false
            }
        }
    }

    /**
     * While selecting, the drawer and bottom navigation are hidden and pull-to-refresh is turned
     * off so its gesture does not run during selection.
     */
    override fun onStartActionMode() {
        hostActivityApi?.apply {
            enableDrawer(false)
            hideBottomNavigation()
            setListFullSize()
        }
        swipeRefreshView.isEnabled = false
    }

    /**
     * Downloads need write permission; once the download starts, the action mode ends, and without
     * permission the request flow starts instead.
     */
    private fun downloadSelectedFiles() {
        if (androidPermissions.isWritePermissionGranted) {
            timelineViewModel.downloadFilesWithDownloadManager(selectionTracker.selectedResources)
            timelineActionMode.finishActionMode()
        } else {
            requestWritePermission()
        }
    }

    private fun requestWritePermission() {
        // When the system says a rationale should be shown, a snackbar explains it first and its
        // action asks again; otherwise the system dialog is shown directly.
        if (shouldShowRequestPermissionRationale(AndroidPermissions.writePermission)) {
            showWritePermissionRequestSnackbar(REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER)
        } else {
            requestPermissions(
                arrayOf(AndroidPermissions.writePermission), REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER
            )
        }
    }

    /**
     * Denied with a rationale shows the explanation snackbar again; denied without one shows a
     * persistent snackbar that opens app settings; granted starts the download. Empty results, for
     * example from a cancelled request, do nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // Snackbars need fragmentRoot, so nothing is shown when the view is already gone.
                if (view != null) {
                    if (shouldShowRequestPermissionRationale(AndroidPermissions.writePermission)) {
                        showWritePermissionRequestSnackbar(requestCode)
                    } else {
                        val builder = SnackbarModel.Builder()
                            .actionLabel(R.string.cloud_permission_application_settings)
                            .onClickListener { view ->
                                AndroidPermissions.openAppSettings(
                                    view.context
                                )
                            }
                        cloudSnackbar.show(
                            builder.view(fragmentRoot)
                                .text(R.string.cloud_read_storage_permission_snackbar_goto_settings)
                                .persistent(true)
                                .build()
                        )
                    }
                }
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                timelineViewModel.downloadFilesWithDownloadManager(selectionTracker.selectedResources)
                timelineActionMode.finishActionMode()
            }
        }
    }

    /**
     * The snackbar's action asks for the permission again with the same request code, so the
     * answer comes back to onRequestPermissionsResult.
     */
    private fun showWritePermissionRequestSnackbar(requestCode: Int) {
        val builder = SnackbarModel.Builder()
        cloudSnackbar.show(
            builder.view(fragmentRoot)
                .text(R.string.cloud_download_manager_write_permission)
                .onClickListener {
                    requestPermissions(
                        arrayOf(AndroidPermissions.writePermission),
                        requestCode
                    )
                }
                .build()
        )
    }

    /**
     * The host chrome is restored only when the action mode was really active; pull-to-refresh is
     * re-enabled in every case.
     */
    override fun onFinishActionMode(inActionMode: Boolean) {
        hostActivityApi?.let {
            if (inActionMode) {
                it.apply {
                    enableDrawer(true)
                    showBottomNavigation()
                    liftListView()
                }
            }
        }
        swipeRefreshView.isEnabled = true
    }

    /**
     * Removes all padding from the root so the list can use the space the bottom navigation
     * leaves.
     */
    private fun setListFullSize() {
        fragmentRoot.setPadding(0, 0, 0, 0)
    }

    /**
     * Puts back the bottom padding from the cloud_bottom_padding dimension, the same value
     * newInstanceWithDefaultPadding uses.
     */
    private fun liftListView() {
        val padding = baseBottomPadding
        fragmentRoot.setPadding(0, 0, 0, padding)
    }

    private val baseBottomPadding: Int
        get() = requireActivity().resources
            .getDimension(R.dimen.cloud_bottom_padding).toInt()

    /**
     * No selection shows the upload button, one selected item shows the share button, and two or
     * more hide both; the isOrWillBe checks avoid restarting an animation that is already running.
     */
    override fun onSelectionChanged() {
        backCallback.isEnabled = selectionTracker.hasSelection()

        when (selectionTracker.selectedResourcesCount) {
            0 -> {
                if (fabTimelineShare.isOrWillBeShown) {
                    fabTimelineShare.hide()
                }
                if (fabTimelineUpload.isOrWillBeHidden) {
                    fabTimelineUpload.show()
                }
            }
            1 -> {
                if (fabTimelineUpload.isOrWillBeShown) {
                    fabTimelineUpload.hide()
                }
                if (fabTimelineShare.isOrWillBeHidden) {
                    fabTimelineShare.show()
                }
            }
            else -> {
                if (fabTimelineShare.isOrWillBeShown) {
                    fabTimelineShare.hide()
                }
                if (fabTimelineUpload.isOrWillBeShown) {
                    fabTimelineUpload.hide()
                }
            }
        }
    }

    /**
     * Capability flags the action mode reads to build its menu; everything is offered except
     * select all, and all-in-one mode follows hostApi.
     */
    override fun isSharingEnabled(): Boolean {
        return true
    }

    override fun isDownloadOptionEnabled(): Boolean {
        return true
    }

    override fun isAllinOne(): Boolean {
        return hostApi.isAllInOne()
    }

    override fun isRenameAndDeleteEnabled(): Boolean {
        return true
    }

    override fun isCopyAndMoveEnabled(): Boolean {
        return true
    }

    override fun isOpenInFolderOptionEnabled(): Boolean {
        return true
    }

    override fun isSelectAllOptionEnabled(): Boolean {
        return false
    }

    /**
     * Each emission of the auto-upload enabled state is handled as an account change, which
     * reloads the timeline for the current backup account.
     */
    override fun onStart() {
        super.onStart()
        timelineViewModel.displayPcl()
        backupStateDisposable = autoUploadUiState.enabledStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ timelineViewModel.onAccountChanged() }, { Timber.e(it) })

        reloadTimelineIfRestoredActivity()
    }

    /**
     * Reloads only when the orientation did not change and the list already has items; after a
     * rotation the kept list is shown without reloading.
     */
    private fun reloadTimelineIfRestoredActivity() {
        if (isResumedWithoutOrientationChange) {
            val itemCount = adapterTimeline.itemCount
            if (itemCount > 0) {
                timelineViewModel.reloadPhotoTimeline()
            }
        }
    }

    /**
     * The FAB spotlight opens the upload sheet and the geo-search spotlight starts search; other
     * spotlights are ignored.
     */
    override fun onSpotlightClicked(spotlight: SpotlightManager.Spotlight) {
        when (spotlight) {
            SpotlightManager.Spotlight.FAB -> showHideBottomSheetDialog(true)
            SpotlightManager.Spotlight.GEO_SEARCH -> timelineViewModel.startSearch()
            else -> Unit
        }
    }

    /**
     * A share result with code 5 shows the quick-share failure snackbar. A picked-file result is
     * forwarded to TargetOperationActivity as an add operation, either with its cached data type
     * or with the URIs from IntentResolver.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SHARE_DIALOG && resultCode == 5) {
            ColoredSnackbar.make(requireView(), getString(R.string.cloud_quick_share_failed), Snackbar.LENGTH_LONG).show()
        } else if (requestCode == CODE_PICK_FILE && resultCode == Activity.RESULT_OK && data != null) {
            val intent = Intent(context, TargetOperationActivity::class.java)

            if (data.hasExtra("INTENT_EXTRA_CACHE_DATA_TYPE")) {
                intent.putExtra(
                        "INTENT_EXTRA_CACHE_DATA_TYPE",
                        data.getSerializableExtra("INTENT_EXTRA_CACHE_DATA_TYPE")
                    )
            } else {
                val uris = IntentResolver.getUris(data)
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris as ArrayList<Uri>)
            }
            intent.putExtra("operation", "add")

            startActivity(intent)
        }
    }

    /**
     * Runs the tab-open logic, replays the empty-state animation if it is visible, and tracks the
     * search results view for the search timeline.
     */
    override fun onResume() {
        super.onResume()

        onTimelineOpened()
        emptyStateViewManager.animateIfVisible()
        if (timelineType == TimelineType.TIMELINE_SEARCH) {
            tracker.callTracker(TrackerSection.PI_TIMELINE_SEARCH_RESULTS_VIEW)
        }
    }

    /**
     * Acts only for the regular timeline while the host's cloud tab is selected: it tracks the
     * page view, sets the title and may show the spotlight.
     */
    private fun onTimelineOpened() {
        if (timelineType == TimelineType.TIMELINE_REGULAR && HostHelper.isCloudTabSelected(hostActivityApi)) {
            tracker.callTracker(TrackerSection.PI_PHOTO_TIMELINE)
            updateTitle()
            timelineViewModel.maybeShowTimelineSpotlight()
        }
    }

    /**
     * startDirectly opens the search screen; otherwise it opens the results screen with the photos
     * title as header.
     */
    private fun startSearch(startDirectly: Boolean) {
        tracker.callTracker(TrackerSection.TIMELINE_SEARCH_OPENED)
        if (startDirectly) {
            TimelineSearchActivity.startActivity(requireContext())
        } else {
            val header = getString(R.string.cloud_drawer_menu_photos)
            TimelineSearchResultsActivity.startActivity(requireContext(), null, false, header)
        }
    }

    /**
     * The click is tracked even with no selected resource; only when one exists does the share
     * dialog open and the action mode close.
     */
    private fun quickShare() {
        tracker.callTracker(TrackerSection.CREATE_SHARE_CLICKED)
        selectionTracker.selectedResource?.let {
            timelineViewModel.startShareDialog(it)
            timelineActionMode.finishActionMode()
        }
    }

    /**
     * true shows a new upload sheet; false removes the one found under
     * ActionBottomSheetDialogFragment.TAG, if any.
     */
    private fun showHideBottomSheetDialog(shouldShowDialog: Boolean) {
        if (shouldShowDialog) {
            ActionBottomSheetDialogFragment.newInstance(ActionBottomSheetMode.TIMELINE)
                .show(childFragmentManager, ActionBottomSheetDialogFragment.TAG)
        } else {
            val actionBottomSheetFragment =
                childFragmentManager.findFragmentByTag(ActionBottomSheetDialogFragment.TAG)
            actionBottomSheetFragment?.let {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
        }
    }

    private fun startMediaChooserIntentForUpload() {
        tracker.callTracker(TrackerSection.UPLOAD_NEW_MANUAL_DOCUMENT)

        // Android 13 and later use the system photo picker; older versions open a document chooser
        // for any type with multiple selection, and handleUris then takes persistable grants on
        // the results.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickMultiplePhotoAndVideoRequest.launch(PickVisualMediaRequest())
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            legacyPickMultiplePhotoAndVideoRequest.launch(
                Intent.createChooser(
                    intent,
                    getString(R.string.cloud_get_content_chooser_title)
                )
            )
        }
    }

    /**
     * Opens share details for the single selected resource after converting it with toResource;
     * nothing opens when none is selected.
     */
    private fun editShare() {
        tracker.callTracker(TrackerSection.SHARE_EDIT_SHARE_CLICKED)
        selectionTracker.selectedResource?.let {
            ShareDetailActivity.startShareDetailActivity(activity, it.toResource())
        }
    }

    /**
     * Stores the orientation for the next onStart check and resets the tracking flags so the next
     * visit is tracked again.
     */
    override fun onPause() {
        lastKnownOrientation = resources.configuration.orientation
        fastScrollPixelTracked = false
        scrollPixelTracked = false

        super.onPause()
    }

    /**
     * Selection and scroll position are saved only while the view exists, because scrollPosition
     * reads recyclerView; orientation, monitoring data and search params are saved in every case.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (view != null) {
            selectionTracker.onSaveInstanceState(outState)

            outState.putParcelable(KEY_SCROLL_POSITION, scrollPosition)
        }

        outState.putInt(LAST_KNOWN_ORIENTATION, resources.configuration.orientation)
        outState.putParcelable(TIMELINE_MONITORING_RAW_DATA, timelineMonitoringRawData)

        timelineSearchParams?.let {
            outState.putParcelable(KEY_TIMELINE_SEARCH_PARAMS, it)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Dismissing with state loss allowed avoids an exception if state was already saved; the
     * backup-state subscription ends with the start/stop pair that created it.
     */
    override fun onStop() {
        dismissSpotlightIfAny()

        backupStateDisposable.dispose()

        super.onStop()
    }

    /**
     * Detaching the adapter lets RecyclerView release its view holders, and clearing Glide's
     * memory cache frees the thumbnails of the destroyed view.
     */
    override fun onDestroyView() {
        recyclerView.adapter = null

        Glide.get(requireContext()).clearMemory()

        super.onDestroyView()
    }

    /**
     * Monitoring data is reported only for the regular timeline; the search timeline skips it.
     */
    override fun onDestroy() {
        if (timelineType == TimelineType.TIMELINE_REGULAR) {
            timelineMonitoring.trackTimeline(timelineMonitoringRawData)
        }
        OkHttpGlideModule.clear()

        super.onDestroy()
    }

    override fun getNavigationTag(): String {
        return TAG
    }

    /**
     * The sheet is removed after any click, including ids that match neither upload option.
     */
    override fun onClickBottomSheet(viewId: Int) {
        when (viewId) {
            R.id.menu_import_photo -> {
                startMediaChooserIntentForUpload()
            }
            R.id.menu_take_photo -> {
                photoIntentLauncher.startPhotoFlow(this)
            }
        }

        showHideBottomSheetDialog(false)
    }

    private fun dismissSpotlightIfAny() {
        (childFragmentManager.findFragmentByTag("SpotlightOverlay") as? SpotlightOverlay)?.dismissAllowingStateLoss()
    }

    /**
     * Public entry point for callers outside the fragment; it reloads through the view model, like
     * pull-to-refresh.
     */
    fun refreshUi() {
        timelineViewModel.reloadPhotoTimeline()
    }
}
