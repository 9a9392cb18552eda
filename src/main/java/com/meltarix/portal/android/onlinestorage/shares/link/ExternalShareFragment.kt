/*
 * Shows the contents of a share opened from a link URI. The user can browse, sort, switch between
 * list and grid, select and download items, and, when writable actions are visible, rename, trash,
 * upload and create folders. The fragment reads the link and account from its arguments and hands
 * them to an activity-scoped ExternalShareViewModel. From then on it only renders what that view
 * model's LiveData streams emit: content state, title, errors, share info, PIN demands and open
 * requests, while user actions flow back as view-model calls. Selection lives in an
 * ExplorerSelectionTracker that the adapter, action mode, swipe-refresh coordinator and item
 * clicks all consult. The share-info header sits above a lockable bottom sheet holding the list,
 * and the sheet's callbacks keep pull-to-refresh and header state in step with it.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.ConfirmationDialogEvent
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.ConfirmationDialogEvent.CANCELED
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.ConfirmationDialogEvent.CONFIRMED
import com.meltarix.portal.android.onlinestorage.fragment.MalwareActionClickListener
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.DelayedProgressDialogStarter
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation.LottieAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetMode
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortItemModel
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import javax.inject.Inject
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Implements the PIN dialog, sort dialog, action bottom sheet and malware action callbacks, so
 * each of them reports straight back here and is forwarded to the view model or a local flow.
 */
class ExternalShareFragment :
    Fragment(),
    SharePinDialogFragment.Callback,
    SortOrderDialog.SortOrderChangedListener,
    ActionBottomSheetDialogFragment.OnEntryClickListener,
    MalwareActionClickListener {

    /**
     * Read from the arguments in onCreate and required there, since the double-bang fails when it
     * is missing.
     */
    private lateinit var accountId: AccountId

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var shareLabelsProvider: ShareLabelsProvider

    @Inject
    internal lateinit var externalShareViewModelFactory: ExternalShareViewModelFactory

    @Inject
    internal lateinit var exceptionHelper: ExceptionHelper

    @Inject
    internal lateinit var androidPermissions: AndroidPermissions

    @Inject
    internal lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    internal lateinit var transferHelper: TransferHelper

    @Inject
    internal lateinit var devicePerformanceIndicator: DevicePerformanceIndicator

    @Inject
    internal lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    internal lateinit var resourceOpener: ResourceOpener

    @Inject
    internal lateinit var photoIntentLauncher: PhotoIntentLauncher

    /**
     * This and the other views below are bound in bindView from onViewCreated, so touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentRoot: View
    private lateinit var buttonShareGotoAllShares: Button

    private lateinit var swipeRefreshView: SwipeRefreshLayout
    private lateinit var textViewShareInfo: TextView
    private lateinit var listLayoutManager: LinearLayoutManager
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var containerShareContent: View
    private lateinit var containerShareDetails: View
    private lateinit var fab: ExtendedFloatingActionButton
    private lateinit var containerBottomSheet: View

    private lateinit var emptyStateViewManager: EmptyStateViewManager

    private lateinit var recyclerView: RecyclerView
    /**
     * Created once in onCreate and kept for the fragment's lifetime, so it outlives view
     * recreation and is attached to each new RecyclerView in setupRecyclerView.
     */
    private lateinit var adapter: ResourceAdapter
    /**
     * There is one preloader per view mode because list and grid thumbnails differ in size and in
     * how many items ahead are fetched; only the one matching the current mode is attached as a
     * scroll listener.
     */
    private lateinit var listRecyclerViewPreloader: RecyclerViewPreloader<Resource>
    private lateinit var gridRecyclerViewPreloader: RecyclerViewPreloader<Resource>

    /**
     * Activity-scoped, so it survives configuration changes and carries the view mode, scroll
     * position and share state across view recreation.
     */
    private lateinit var viewModel: ExternalShareViewModel

    private lateinit var listThumbRequestBuilderProvider: ListGlideRequestBuilderProvider
    private lateinit var gridThumbRequestBuilderProvider: ListGlideRequestBuilderProvider
    private lateinit var connectionChecker: InternetConnectionChecker

    private lateinit var filesActionMode: FilesActionMode<Resource>
    private lateinit var externalShareHeaderCoordinator: ExternalShareHeaderCoordinator
    private lateinit var selectionTracker: ExplorerSelectionTracker
    private lateinit var delayedProgressDialogStarter: DelayedProgressDialogStarter
    private lateinit var selectionSwipeRefreshCoordinator: SelectionSwipeRefreshCoordinator<Resource>
    /**
     * Behavior of the bottom sheet that holds the list; the cast in setupPullDownInfo requires the
     * layout to attach a LockableBottomSheetBehavior to containerBottomSheet.
     */
    private lateinit var listContainerBehavior: LockableBottomSheetBehavior<View>
    /**
     * Both colours are resolved from theme attributes in onViewCreated and used by
     * hideRoundedCorners; they stay 0 until then.
     */
    private var backgroundColor: Int = 0
    private var surfaceColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs first, because every @Inject field used below, starting with the view
        // model factory, is unset until it does.
        ComponentProvider.getApplicationComponent().inject(this)
        setHasOptionsMenu(true)

        // Blanks the activity title so nothing stale shows until titleLiveData sets the action bar
        // title.
        requireActivity().setTitle("")

        // The typed getParcelable overload exists from API 33; older versions fall back to the
        // untyped call, and either way a missing argument fails at the double-bang.
        accountId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(KEY_ACCOUNT_ID, AccountId::class.java)!!
        } else {
            requireArguments().getParcelable<AccountId>(KEY_ACCOUNT_ID)!!
        }
        // Keyed to the activity, so the same instance comes back after rotation and to any other
        // fragment of that activity asking for this class.
        viewModel =
            ViewModelProvider(requireActivity(), externalShareViewModelFactory)[ExternalShareViewModel::class.java]

        // Must run after the view model is obtained. A saved list-or-grid flag overrides the view
        // model's value only when the bundle actually contains the key; otherwise the view model's
        // own value stands.
        setFileViewModeListFromState(savedInstanceState)

        delayedProgressDialogStarter = DelayedProgressDialogStarter(childFragmentManager)

        // The link's path must have at least two segments: the first becomes the owner id, the
        // second the share hash, so /abc/xyz gives ownerId "abc" and shareHash "xyz". A null path
        // from newInstance fails at the double-bang.
        val uriData: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_SHARE_DATA, Uri::class.java)!!
        } else {
            arguments?.getParcelable<Uri>(KEY_SHARE_DATA)!!
        }
        viewModel.initialize(
            savedInstanceState = savedInstanceState,
            accountId = accountId,
            ownerId = uriData.pathSegments[0],
            shareHash = uriData.pathSegments[1],
            allowGotoAllShares = requireArguments().getBoolean(KEY_ALLOW_GOTO_ALL_SHARES)
        )

        // The providers are built before the adapter exists but are handed to it only in
        // setupRecyclerView, which picks list or grid by the current mode.
        initThumbnailRequestBuilders()
        adapter = ResourceAdapter(
            requireActivity(),
            object : SelectionChecker<Resource> {
                // Reads selectionTracker lazily; that field is assigned in onViewCreated, so the
                // adapter must not ask about selection before setupSelectionTracker has run.
                override fun isSelected(item: Resource): Boolean {
                    return selectionTracker.isSelected(item)
                }

                override fun isInSelectionMode(): Boolean {
                    return selectionTracker.hasSelection()
                }
            }
        )

        // A captured photo arrives as a single URI and is uploaded as a one-element list, the same
        // view-model call used for picked documents.
        photoIntentLauncher.setupLauncher(this) { uri ->
            viewModel.uploadResources(listOf(uri))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cloud_menu_external_share_options, menu)
    }

    override fun onPrepareOptionsMenu(menuToUse: Menu) {
        super.onPrepareOptionsMenu(menuToUse)
        // The three error states that show a full empty screen clear every menu item, and
        // handleShareContentState invalidates the menu on each of them so this branch is
        // re-evaluated. Every other state, including loading and PIN prompts, keeps the sort and
        // view-switch entries.
        when (viewModel.shareContentStateLiveData.value) {
            is ShareContentState.ERROR.EXPIRED_SHARE,
            is ShareContentState.ERROR.NOT_FOUND,
            is ShareContentState.ERROR.NOT_FOUND_CONNECTED -> menuToUse.clear()
            else -> {
                val switchViewItem = menuToUse.findItem(R.id.menu_switch_view)
                val sortItem = menuToUse.findItem(R.id.menu_sort_order)
                sortItem.setIcon(R.drawable.cloud_ic_sort_actionbar)

                // The sort item's title is a sentence built from the current order's label, so it
                // only changes when the menu is invalidated after a new order.
                val sortOrder = viewModel.getCurrentSortOrder()
                val sortTitle = SortItemModel.fromSortOrder(sortOrder).title
                val sortText = resources.getString(R.string.cloud_sorted_by, getString(sortTitle))
                sortItem.title = sortText
                updateOptionsMenuFileViewMode(switchViewItem)
            }
        }
    }

    /**
     * Null when the host is not an AppCompatActivity or has no support action bar; callers use
     * safe calls, so title and indicator updates are then skipped.
     */
    private val actionBar: ActionBar?
        get() = (activity as? AppCompatActivity)?.supportActionBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cloud_external_share_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: views are bound first; the preloaders need the adapter from onCreate;
        // setupRecyclerView needs the preloaders; the selection tracker needs the attached
        // adapter; action mode and the swipe-refresh coordinator need the tracker;
        // setupPullDownInfo needs that coordinator. Observing before setupPullDownInfo works
        // because viewLifecycleOwner lets LiveData deliver only once started, after this method
        // returns.
        bindView(view)
        surfaceColor = view.resolveColorAttribute(R.attr.colorSurface)
        backgroundColor = view.resolveColorAttribute(R.attr.backgroundColor)
        connectionChecker = InternetConnectionChecker(fragmentRoot)

        initRecyclerViewPreloaders()
        setupRecyclerView()
        setupSelectionTracker(savedInstanceState)
        observeViewModelState()
        setupOnBackPressedListener()

        setupActionMode()
        setupFabClickListener()
        setupSwipeToRefresh()
        setupSelectionSwipeRefreshCoordinator()
        setupPullDownInfo()
    }

    private fun setupPullDownInfo() {
        // Throws ClassCastException unless the layout attaches a LockableBottomSheetBehavior to
        // this view.
        listContainerBehavior =
            BottomSheetBehavior.from(containerBottomSheet) as LockableBottomSheetBehavior<View>

        externalShareHeaderCoordinator = ExternalShareHeaderCoordinator(
            shareSwipeRefreshLayout = swipeRefreshView,
            containerBehavior = listContainerBehavior,
            selectionSwipeRefreshCoordinator = selectionSwipeRefreshCoordinator,
            containerShareDetails = containerShareDetails
        )

        // Starts with the header hidden and not expanded; showShareInfo reveals it once share info
        // arrives for an enabled share.
        externalShareHeaderCoordinator.setHeaderEnabled(
            addVisibility = false,
            toExpanded = false
        )

        // Sets the first peek height from the root layout; showShareInfo recomputes it through
        // setCorrectPeekHeight after the info text has laid out.
        externalShareHeaderCoordinator.initPeekHeight(fragmentRoot)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning from another screen counts again.
        tracker.callTracker(TrackerSection.PI_EXTERNAL_SHARE)
    }

    override fun onPause() {
        super.onPause()
        // Captures where the list is scrolled so restoreScrollPosition can go back there when the
        // next non-empty list loads; null is stored when no layout manager is set.
        viewModel.storeCurrentScrollPosition(getScrollPosition())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view mode flag written here is read back by setFileViewModeListFromState in
        // onCreate, and the selection by setupSelectionTracker.
        viewModel.onSaveInstanceState(outState)
        outState.putBoolean(KEY_FILE_VIEW_IS_LIST, isFileViewModeList)
        selectionTracker.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Icon and title describe the mode the item switches to, not the current one: list mode offers
     * the grid view, grid mode offers the list view.
     */
    private fun updateOptionsMenuFileViewMode(switchViewItem: MenuItem) {
        val cloudIcClassList = R.drawable.cloud_ic_view_list_actionbar
        val cloudIcModuleList = R.drawable.cloud_ic_view_module_actionbar

        if (isFileViewModeList) {
            switchViewItem.setIcon(cloudIcModuleList)
            switchViewItem.setTitle(R.string.cloud_menu_grid_view)
        } else {
            switchViewItem.setIcon(cloudIcClassList)
            switchViewItem.setTitle(R.string.cloud_menu_list_view)
        }
    }

    private fun setFileViewModeListFromState(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            if (containsKey(KEY_FILE_VIEW_IS_LIST)) {
                viewModel.isFileViewModeList =
                    getBoolean(KEY_FILE_VIEW_IS_LIST, viewModel.isFileViewModeList)
            }
        }
    }

    /**
     * Called on first layout and on every view-mode toggle. It rebuilds both layout managers,
     * swaps the thumbnail provider and view holder creator on the shared adapter, and re-attaches
     * that adapter.
     */
    private fun setupRecyclerView() {
        recyclerView.layoutManager = buildLayoutManager()

        adapter.setThumbnailRequestBuilderProvider(thumbnailRequestBuilderProvider)
        @Suppress("UNCHECKED_CAST")
        adapter.setViewHolderCreator(viewHolderCreator as ViewHolderCreator<AbstractResourceViewHolder>?)
        recyclerView.adapter = adapter
        // Raises the pool for view type 0 from RecyclerView's default of 5 to 100, so more holders
        // can be reused before new ones are inflated.
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 100)
        // Clears earlier listeners first, so toggling views never leaves both preloaders attached
        // at once.
        recyclerView.clearOnScrollListeners()
        val preloader = if (isFileViewModeList) listRecyclerViewPreloader else gridRecyclerViewPreloader
        recyclerView.addOnScrollListener(preloader)
    }

    /**
     * Example: in list mode with item 12 at the top, the flag flips to grid, listLayoutManager
     * reports 12, the managers are rebuilt and the grid scrolls to 12.
     */
    private fun toggleFileViewMode() {
        viewModel.isFileViewModeList = !viewModel.isFileViewModeList
        // The position is read from the layout manager that was active before the toggle
        val currentPosition = if (isFileViewModeList) {
            gridLayoutManager.findFirstVisibleItemPosition()
        } else {
            listLayoutManager.findFirstVisibleItemPosition()
        }
        // Must follow the read above, because buildLayoutManager replaces both managers with fresh
        // instances that hold no position.
        setupRecyclerView()
        recyclerView.layoutManager!!.scrollToPosition(currentPosition)
        // Rebuilds the menu so the switch item shows the other mode's icon and title.
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Backed by the activity-scoped view model, so the chosen mode survives view recreation even
     * without the saved-state key.
     */
    private val isFileViewModeList: Boolean get() = viewModel.isFileViewModeList

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is consumed here without any action. Switching views returns true, while sort order
        // opens its dialog and still falls through to the superclass result.
        when (item.itemId) {
            android.R.id.home -> return true
            R.id.menu_switch_view -> {
                toggleFileViewMode()
                return true
            }
            R.id.menu_sort_order -> showSortOrderDialog()
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindView(view: View) {
        recyclerView = view.findViewById(android.R.id.list)
        fragmentRoot = view.findViewById(R.id.container_layout)
        containerShareDetails = view.findViewById(R.id.container_share_details)
        containerShareContent = view.findViewById(R.id.container_share_content)
        containerBottomSheet = view.findViewById(R.id.container_bottomsheet)
        textViewShareInfo = view.findViewById(R.id.textview_share_info)
        buttonShareGotoAllShares = view.findViewById(R.id.button_share_goto_shares)
        fab = view.findViewById(R.id.fab)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)

        emptyStateViewManager = EmptyStateViewManager(view)
    }

    /**
     * Both providers share the corner radius and the device-performance flag and differ only in
     * placeholder background and target size; they are built once and reused across toggles.
     */
    private fun initThumbnailRequestBuilders() {
        val corners = R.dimen.cloud_listitem_grid_radius

        gridThumbRequestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            R.drawable.cloud_shape_list_gray_background,
            getImageSize(false),
            corners,
            devicePerformanceIndicator.isHighPerformingDevice
        )

        listThumbRequestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            R.drawable.cloud_shape_timeline_gray_background,
            getImageSize(true),
            corners,
            devicePerformanceIndicator.isHighPerformingDevice
        )
    }

    private fun initRecyclerViewPreloaders() {
        // High-end devices preload 40 list or 20 grid thumbnails ahead of the scroll position,
        // others 10 or 6.
        val maxPreload = if (devicePerformanceIndicator.isHighPerformingDevice) {
            LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE
        } else {
            LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE
        }
        val maxGridPreload = if (devicePerformanceIndicator.isHighPerformingDevice) {
            GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE
        } else {
            GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE
        }

        // getImageSize returns a dimension resource id, so it is resolved to pixels and rounded
        // here; a 40.5 px dimension becomes 41, giving a fixed 41 by 41 preload size.
        val listThumbSize = resources.getDimension(getImageSize(true)).roundToInt()
        val gridThumbSize = resources.getDimension(getImageSize(false)).roundToInt()

        val listThumbsSizeProvider = FixedPreloadSizeProvider<Resource>(listThumbSize, listThumbSize)
        val gridThumbsSizeProvider = FixedPreloadSizeProvider<Resource>(gridThumbSize, gridThumbSize)

        listRecyclerViewPreloader = RecyclerViewPreloader(
            Glide.with(this),
            adapter,
            listThumbsSizeProvider,
            maxPreload
        )

        gridRecyclerViewPreloader = RecyclerViewPreloader(
            Glide.with(this),
            adapter,
            gridThumbsSizeProvider,
            maxGridPreload
        )
    }

    /**
     * Creates a fresh pair of managers on each call and returns the one for the current mode; the
     * grid's span count comes from an integer resource.
     */
    private fun buildLayoutManager(): LinearLayoutManager {
        listLayoutManager = LinearLayoutManager(activity)
        gridLayoutManager = GridLayoutManager(
            activity,
            resources.getInteger(R.integer.cloud_grid_span)
        )

        return when (isFileViewModeList) {
            true -> listLayoutManager
            else -> gridLayoutManager
        }
    }

    /**
     * Chosen by the current mode on each read, so setupRecyclerView gets the matching provider
     * after a toggle.
     */
    private val thumbnailRequestBuilderProvider: ListGlideRequestBuilderProvider?
        get() = when (isFileViewModeList) {
            true -> listThumbRequestBuilderProvider
            else -> gridThumbRequestBuilderProvider
        }

    private val viewHolderCreator: ViewHolderCreator<*>?
        get() = when (isFileViewModeList) {
            true -> listHolderCreator
            else -> gridHolderCreator
        }

    /**
     * Property initializers like this run at construction. onItemClickListener is declared later,
     * but it is read only inside createHolder when holders are made, so it is assigned by then.
     */
    private val listHolderCreator = object : ViewHolderCreator<AbstractResourceViewHolder>() {
        override fun getLayoutId(): Int {
            return R.layout.cloud_row_base_file_list
        }

        override fun createHolder(
            view: View,
            glideRequestBuilderProvider: ListGlideRequestBuilderProvider
        ): AbstractResourceViewHolder {
            return ResourceViewHolder(
                view,
                glideRequestBuilderProvider,
                onItemClickListener,
                FileOpenScreen.EXTERNAL_SHARES
            )
        }
    }

    /**
     * Same as the list creator but with the grid item layout and ResourceGridViewHolder; both send
     * clicks to the shared onItemClickListener and tag opens with EXTERNAL_SHARES.
     */
    private val gridHolderCreator = object : ViewHolderCreator<AbstractResourceViewHolder>() {
        override fun getLayoutId(): Int {
            return R.layout.cloud_file_grid_item
        }

        override fun createHolder(
            view: View,
            glideRequestBuilderProvider: ListGlideRequestBuilderProvider
        ): AbstractResourceViewHolder {
            return ResourceGridViewHolder(
                view,
                glideRequestBuilderProvider,
                onItemClickListener,
                FileOpenScreen.EXTERNAL_SHARES
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showShareInfo(shareInfo: ShareInfo) {
        // Only an enabled share gets the info text and the header; a disabled one hides the header
        // and uses the header-less sheet callback.
        if (shareInfo.isEnabled) {
            val expirationLabel =
                shareLabelsProvider.getExternalShareExpirationDateText(shareInfo.expirationMillis)
            val permissionLabel =
                shareLabelsProvider.getExternalSharePermissionText(shareInfo.writeable)
            textViewShareInfo.text = "$expirationLabel $permissionLabel"

            // The text's height is known only after the next layout, so this one-shot listener
            // removes itself on its first call and then recomputes the peek height. A new listener
            // is added on every enabled emission.
            textViewShareInfo.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        externalShareHeaderCoordinator.setCorrectPeekHeight()
                    }
                }
            )

            // The other callback is removed before this one is added, so the two are swapped
            // rather than stacked when share info flips between enabled and disabled.
            listContainerBehavior.removeBottomSheetCallback(emptyBottomSheetCallback)
            listContainerBehavior.addBottomSheetCallback(bottomSheetCallback)
            // shareInfo.isExpanded decides whether the header starts expanded when it becomes
            // visible.
            externalShareHeaderCoordinator.setHeaderEnabled(
                addVisibility = true,
                toExpanded = shareInfo.isExpanded
            )
        } else {
            listContainerBehavior.removeBottomSheetCallback(bottomSheetCallback)
            listContainerBehavior.addBottomSheetCallback(emptyBottomSheetCallback)
            externalShareHeaderCoordinator.setHeaderEnabled(
                addVisibility = false,
                toExpanded = false
            )
        }
    }

    /**
     * Used while no header is shown: it only switches the background colour on state changes and
     * ignores slides.
     */
    private val emptyBottomSheetCallback = object : BottomSheetCallback() {
        override fun onStateChanged(view: View, newState: Int) {
            hideRoundedCorners(newState)
        }

        override fun onSlide(view: View, slideOffset: Float) {}
    }

    /**
     * The view model is told the header is not expanded when the sheet is expanded, and expanded
     * when the sheet is collapsed. Dragging and settling change nothing in the view model, but
     * still update refresh and corners below.
     */
    private val bottomSheetCallback: BottomSheetCallback = object : BottomSheetCallback() {
        override fun onStateChanged(view: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                viewModel.onShareHeaderStateChanged(expanded = false)
            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                viewModel.onShareHeaderStateChanged(expanded = true)
            } else { // When the bottomsheet is hidden or anything else happens, do nothing.
                Timber.v("do nothing")
            }
            // Pull-to-refresh is enabled only while the sheet is collapsed.
            externalShareHeaderCoordinator.enablePullToRefresh(newState == BottomSheetBehavior.STATE_COLLAPSED)
            hideRoundedCorners(newState)
        }

        override fun onSlide(view: View, slideOffset: Float) {
            // BottomSheetBehavior reports an offset of 0 at the collapsed position, so refresh
            // stays enabled only while the sheet rests exactly there; any slide towards expansion
            // disables it.
            externalShareHeaderCoordinator.enablePullToRefresh(slideOffset == 0F)
        }
    }

    /**
     * The expanded state uses the surface colour; every other state, including dragging, uses the
     * screen background.
     */
    private fun hideRoundedCorners(newState: Int) {
        // The bottomsheet mustn't show the rounded corners when it is expanded.
        containerShareDetails.setBackgroundColor(
            if (newState ==
                BottomSheetBehavior.STATE_EXPANDED
            ) {
                surfaceColor
            } else {
                backgroundColor
            }
        )
    }

    private fun showRenameError(resourceNameError: ResourceNameError?) {
        // Hides the keyboard, then maps each known error to its snackbar message; null or any
        // other value is only logged.
        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
        when (resourceNameError) {
            ResourceNameError.NAME_IS_EMPTY -> {
                cloudSnackbar.show(
                    requireView(),
                    R.string.cloud_error_empty_name_not_allowed
                )
            }
            ResourceNameError.NAME_NOT_VALID -> {
                cloudSnackbar.show(
                    requireView(),
                    R.string.cloud_name_not_valid
                )
            }
            ResourceNameError.NAME_TOO_LONG -> {
                cloudSnackbar.show(
                    requireView(),
                    R.string.cloud_name_too_long
                )
            }
            else -> Timber.e("Unknown error type: %s", resourceNameError)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModelState() {
        viewModel.shareContentStateLiveData.observe(viewLifecycleOwner) { handleShareContentState(it) }
        viewModel.titleLiveData.observe(viewLifecycleOwner) { updateTitle(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            swipeRefreshView.isRefreshing = false
            exceptionHelper.handleException(
                activity as Activity,
                requireView(),
                error,
                childFragmentManager
            )
            delayedProgressDialogStarter.cancel()
        }
        // Besides the FAB, writable access feeds the selection predicate and the action-mode
        // state, and the menu is invalidated here.
        viewModel.writableActionsVisibilityLiveData.observe(viewLifecycleOwner) {
            updateFabVisibility(it)
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.connectShareErrorLiveData.observe(viewLifecycleOwner) {
            // Only the limit case gets its own message; every other error type shows the generic
            // connect failure.
            if (it == ConnectingShareErrorType.LIMIT_REACHED) {
                cloudSnackbar.show(
                    requireView(),
                    R.string.cloud_external_share_limit_reached
                )
            } else {
                cloudSnackbar.show(
                    requireView(),
                    R.string.cloud_external_share_failed_to_connect
                )
            }
        }

        viewModel.resourceNameErrorLiveData.observe(viewLifecycleOwner) { showRenameError(it) }
        viewModel.shareInfoLiveData.observe(viewLifecycleOwner) { showShareInfo(it) }
        viewModel.moveToTrashConfirmationDialogLiveData.observe(viewLifecycleOwner) { handleMoveToTrashConfirmation(it) }
        viewModel.gotoAllSharesVisibilityLiveData.observe(viewLifecycleOwner) { handleGotoAllSharesVisibility(it) }
        viewModel.openResourceLiveData.observe(viewLifecycleOwner) {
            // The opener runs only when the wrapper is non-null and contentIfNotHandled returns
            // content; the thumbnail size passed in follows the current view mode.
            it?.contentIfNotHandled?.let { state ->
                resourceOpener.handle(
                    state,
                    requireActivity(),
                    resources.getDimensionPixelSize(getImageSize(isFileViewModeList)),
                    MediaBrowserActivity.MediaLaunchSource.RESOURCES,
                    childFragmentManager,
                    requireView()
                )
            }
        }
    }

    private fun updateFabVisibility(showFab: Boolean) {
        if (showFab) {
            fab.show()
        } else {
            fab.hide()
        }
    }

    /**
     * Each title change also refreshes the up indicator, since isRoot may differ for the new
     * folder.
     */
    private fun updateTitle(resourceName: String) {
        actionBar?.title = resourceName
        updateNavigationBackButton()
    }

    private fun handleShareContentState(shareContentState: ShareContentState) {
        Timber.d("Received new state: $shareContentState")
        // Read from the LiveData's current value and defaults to false when it has not emitted
        // yet, so an error screen shown before then offers no button.
        val showGotoAllShares = viewModel.gotoAllSharesVisibilityLiveData.value ?: false
        // LOADING, the PIN states and the connection or unknown errors change nothing on screen in
        // this when; the spinner, PIN dialog and progress dialog are still handled below for every
        // state.
        when (shareContentState) {
            is ShareContentState.LOADED -> onShareLoaded(shareContentState)
            is ShareContentState.ERROR.EXPIRED_SHARE -> {
                // Each error variant invalidates the menu so onPrepareOptionsMenu clears it, then
                // shows its own title, subtitle and animation.
                requireActivity().invalidateOptionsMenu()
                showEmptyScreen(
                    R.string.cloud_empty_state_share_expired_title,
                    R.string.cloud_empty_state_share_expired_subtitle,
                    R.raw.cloud_empty_state_expired_share,
                    showGotoAllShares
                )
            }
            is ShareContentState.ERROR.NOT_FOUND -> {
                requireActivity().invalidateOptionsMenu()
                showEmptyScreen(
                    R.string.cloud_empty_state_share_not_found_title,
                    R.string.cloud_empty_state_share_not_found_subtitle,
                    R.raw.cloud_empty_state_warning,
                    showGotoAllShares
                )
            }
            is ShareContentState.ERROR.NOT_FOUND_CONNECTED -> {
                requireActivity().invalidateOptionsMenu()
                showEmptyScreen(
                    R.string.cloud_empty_state_share_not_found_title,
                    R.string.cloud_empty_state_share_not_found_and_will_be_removed_subtitle,
                    R.raw.cloud_empty_state_no_search_result,
                    showGotoAllShares
                )
            }
            is ShareContentState.LOADING, ShareContentState.WRONG_PIN, ShareContentState.REQUIRE_PIN,
            ShareContentState.ERROR.CONNECTION_PROBLEM, ShareContentState.ERROR.UNKNOWN -> {
                // Nothing to do for these states here.
            }
        }

        // The swipe spinner shows for every loading state, initial or not, and stops on any other
        // state.
        swipeRefreshView.isRefreshing = shareContentState is ShareContentState.LOADING
        handlePin(shareContentState)
        handleProgressDialog(shareContentState)
    }

    private fun getPinDialogFragment(): SharePinDialogFragment? {
        return childFragmentManager
            .findFragmentByTag(SharePinDialogFragment::class.java.simpleName) as SharePinDialogFragment?
    }

    /**
     * REQUIRE_PIN opens the dialog only if none is attached, so a redelivered state after rotation
     * does not stack dialogs. WRONG_PIN updates an open dialog or opens one in wrong-pin mode. Any
     * other state except LOADING dismisses it, allowing state loss, so this also works after
     * onSaveInstanceState.
     */
    private fun handlePin(shareContentState: ShareContentState) {
        val pinDialogFragment = getPinDialogFragment()
        when (shareContentState) {
            is ShareContentState.REQUIRE_PIN -> {
                if (pinDialogFragment == null) {
                    showPinDialog(SharePinDialogFragment.Mode.PIN.value)
                }
            }
            is ShareContentState.WRONG_PIN -> {
                if (pinDialogFragment != null) {
                    pinDialogFragment.setWrongPinUI()
                } else {
                    showPinDialog(SharePinDialogFragment.Mode.WRONG_PIN.value)
                }
            }
            is ShareContentState.LOADING -> {
                // Keep the pin dialog while loading
            }
            else -> {
                pinDialogFragment?.dismissAllowingStateLoss()
            }
        }
    }

    private fun handleProgressDialog(shareContentState: ShareContentState) {
        // Only the first load schedules the delayed progress dialog; later loads rely on the swipe
        // spinner, and every other state cancels the starter.
        if (shareContentState is ShareContentState.LOADING && shareContentState.initial) {
            delayedProgressDialogStarter.showDelayed(resources)
        } else {
            delayedProgressDialogStarter.cancel()
        }
    }

    /**
     * Tagged with the class's simple name so getPinDialogFragment finds the same instance again.
     */
    private fun showPinDialog(mode: Int) {
        SharePinDialogFragment.newInstance(mode)
            .show(childFragmentManager, SharePinDialogFragment::class.java.simpleName)
    }

    /**
     * An empty share shows the empty-folder screen with no subtitle and no go-to-shares button.
     * Otherwise the list is swapped in and the last stored scroll position is reapplied.
     */
    private fun onShareLoaded(listState: ShareContentState.LOADED) {
        Timber.d("Received new list: " + listState.resources.size)

        if (listState.resources.isEmpty()) {
            showEmptyScreen(
                R.string.cloud_empty_state_share_empty_title,
                lottieRes = R.raw.cloud_empty_state_folder,
                showGotoAllShares = false
            )
        } else {
            adapter.setList(listState.resources)
            showContentScreen()
            restoreScrollPosition()
        }
    }

    /**
     * subtitle defaults to -1 and is passed to EmptyStateViewManager unchanged. The list is made
     * INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun showEmptyScreen(
        @StringRes text: Int,
        @StringRes subtitle: Int = -1,
        @RawRes lottieRes: Int,
        showGotoAllShares: Boolean
    ) {
        if (showGotoAllShares) {
            emptyStateViewManager.showState(
                text,
                subtitle,
                LottieAnimation(lottieRes),
                R.string.cloud_external_share_goto_all_shares
            ) { goToAllShares() }
        } else {
            emptyStateViewManager.showState(text, subtitle, LottieAnimation(lottieRes))
        }
        recyclerView.visibility = View.INVISIBLE
    }

    private fun showContentScreen() {
        emptyStateViewManager.setVisible(false)
        recyclerView.visibility = View.VISIBLE
    }

    private fun getScrollPosition(): ScrollPosition? {
        // Returns null only when no LinearLayoutManager is set; GridLayoutManager extends it, so
        // both modes are covered. Example: first visible item 7 whose view top is -30 with 8 px
        // top padding gives ScrollPosition(7, -38).
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        val topChild = recyclerView.getChildAt(0)
        val position = layoutManager.findFirstVisibleItemPosition()

        // Distance from top of child
        val offset = if (topChild != null) topChild.top - recyclerView.paddingTop else 0
        return ScrollPosition(position, offset)
    }

    private fun restoreScrollPosition() {
        // The same item index and pixel offset are applied whichever mode they were captured in;
        // nothing happens when no position has been stored.
        viewModel.currentScrollPosition?.let { scrollPosition ->
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(scrollPosition.position, scrollPosition.offset)
        }
    }

    private fun setupOnBackPressedListener() {
        // Tied to viewLifecycleOwner, so the callback goes away with the view. The view model gets
        // the first chance to handle back, and when it returns false the whole activity finishes.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!viewModel.backPressed()) {
                        requireActivity().finish()
                    }
                }
            }
        )
    }

    private fun updateNavigationBackButton() {
        // At the root the up button shows a close icon; deeper down, null restores the theme's
        // default up indicator.
        if (viewModel.isRoot()) {
            actionBar?.setHomeAsUpIndicator(R.drawable.cloud_ic_action_close)
        } else {
            actionBar?.setHomeAsUpIndicator(null)
        }
    }

    private fun getImageSize(listMode: Boolean): Int {
        // Returns a dimension resource id, not pixels; callers resolve it through resources.
        return if (listMode) R.dimen.cloud_file_thumb_size else R.dimen.cloud_file_grid_thumb_size
    }

    override fun onPinEntered(pin: String) {
        // Reloads the share details with the entered PIN; the outcome comes back through
        // shareContentStateLiveData.
        viewModel.getShareDetails(pin = pin)
    }

    override fun onCanceled() {
        // Cancelling the PIN prompt closes the whole activity.
        requireActivity().finish()
    }

    override fun onOpenInfectedFile(resource: Resource) {
        // An infected file is opened through the normal open path with the current scroll
        // position.
        viewModel.onResourceClick(resource, getScrollPosition())
    }

    override fun onRemoveInfectedFile(resource: Resource) {
        // Removal is not offered for external shares; this callback throws IllegalStateException
        // if reached.
        throw IllegalStateException("We aren't support removing from external shares")
    }

    /**
     * Keys are resource id strings, given by ExplorerItemKeyProvider over the shared adapter; the
     * class's simple name serves as the tracker id.
     */
    private fun setupSelectionTracker(savedInstanceState: Bundle?) {
        val tracker =
            SelectionTracker.Builder(
                ExternalShareFragment::class.simpleName!!,
                recyclerView,
                ExplorerItemKeyProvider(adapter),
                SelectionItemDetailsLookup(recyclerView),
                StorageStrategy.createStringStorage()
            )
                .withSelectionPredicate(object : SelectionTracker.SelectionPredicate<String>() {
                    override fun canSetStateForKey(key: String, nextState: Boolean): Boolean {
                        // By key, a resource is selectable only while the state is LOADED and its
                        // id is in the loaded list; in every other state changes are refused.
                        return when (val state = viewModel.shareContentStateLiveData.value) {
                            is ShareContentState.LOADED -> {
                                val resource = state.resources.firstOrNull { it.resourceId == key }
                                isResourceSelectable(resource)
                            }
                            else -> false
                        }
                    }

                    override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                        // Negative positions such as RecyclerView.NO_POSITION are refused before
                        // the adapter lookup.
                        return position >= 0 &&
                            isResourceSelectable(adapter.getItem(position))
                    }

                    override fun canSelectMultiple(): Boolean {
                        return true
                    }

                    private fun isResourceSelectable(resource: Resource?): Boolean {
                        // Files are selectable whenever found; folders only while writable actions
                        // are visible. The double-bang requires that stream to have emitted before
                        // any selection attempt.
                        return resource != null &&
                            (viewModel.writableActionsVisibilityLiveData.value!! || !resource.isContainer)
                    }
                })
                .build()

        // Callers here work with Resource objects (toggleSelection, selectedResources) through
        // this wrapper rather than with string keys.
        selectionTracker = ExplorerSelectionTracker(tracker, adapter, recyclerView)

        // The selection saved in onSaveInstanceState is restored only after the tracker is built
        // over the attached list.
        savedInstanceState?.let {
            selectionTracker.onRestoreInstanceState(it)
        }
    }

    private fun showSortOrderDialog() {
        // Shown on the parent fragment manager with this fragment as listener; the choice comes
        // back through onSortOrderChanged.
        SortOrderDialog
            .createValueBackedSortOrderDialog(viewModel.getCurrentSortOrder(), this)
            .show(parentFragmentManager, SortOrderDialog::class.java.name)
    }

    override fun onSortOrderChanged(sortOrder: SortOrder?) {
        // A null order is ignored.
        sortOrder?.let { viewModel.changeSortOrder(it) }
    }

    private val onItemClickListener = OnItemClickListener()

    private inner class OnItemClickListener : AbstractResourceViewHolder.OnItemClickListener {
        // isSelectable comes from the holder. When true, a tap toggles selection; otherwise the
        // resource is opened through the view model with the current scroll position, without
        // skipping the malware dialog.
        override fun onItemClicked(position: Int, resource: Resource, isSelectable: Boolean) {
            if (isSelectable) {
                selectionTracker.toggleSelection(resource)
            } else {
                viewModel.onResourceClick(resource, getScrollPosition(), bypassMalwareDialog = false)
            }
        }
    }

    private fun setupActionMode() {
        // Reads selectionTracker, so it runs after setupSelectionTracker. Only download and rename
        // report a click as handled; move to trash opens its dialog but still returns false, as do
        // unknown items.
        filesActionMode = FilesActionMode(
            activityProvider = ::getActivity,
            selectionTracker = selectionTracker,
            tracker = tracker,
            contentDescriptionProvider = null,
            callback =
            object : FilesActionMode.Callback {
                override fun onStartActionMode() {}
                override fun onFinishActionMode(inActionMode: Boolean) {}
                override fun onSelectionChanged() {}

                override fun onMenuItemClick(item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.action_download -> {
                            downloadSelectedFiles()
                            return true
                        }
                        R.id.action_move_to_trash -> showMoveToTrashConfirmationDialog()
                        R.id.action_rename -> {
                            // Needs a single selected resource; the double-bang fails when
                            // selectedResource is null.
                            ResourceNameDialogFragment.newRenameInstance(
                                requireContext(),
                                selectionTracker.selectedResource!!,
                                RENAME_DIALOG_EVENT_BUS_TAG
                            ).show(childFragmentManager, ResourceNameDialogFragment::class.java.simpleName)
                            return true
                        }
                        else -> {
                            // Ignore any other action clicked
                        }
                    }
                    return false
                }
            },
            state =
            object : FilesActionMode.Action {
                override fun isDownloadOptionEnabled() = true
                // Rename and delete stay enabled while writable access has not been reported yet.
                override fun isRenameAndDeleteEnabled() = viewModel.writableActionsVisibilityLiveData.value ?: true
                // Sharing, copy and move, open in folder and select all are never offered in this
                // screen.
                override fun isSharingEnabled() = false
                override fun isCopyAndMoveEnabled() = false
                override fun isOpenInFolderOptionEnabled() = false
                override fun isSelectAllOptionEnabled() = false
                // Taken from the host API on each query, not cached here.
                override fun isAllinOne() = ComponentProvider.getApplicationComponent().hostApi.isAllInOne()
            }
        )
        filesActionMode.initializeActionModeListener()
        filesActionMode.updateActionMode()
    }

    private fun downloadSelectedFiles() {
        // With write permission the selection is downloaded and action mode ends. Otherwise the
        // request flow starts, and once permission is granted the callback below downloads the
        // selection as it is at that time.
        if (androidPermissions.isWritePermissionGranted) {
            viewModel.downloadResources(selectionTracker.selectedResources)
            filesActionMode.finishActionMode()
        } else {
            requestWritePermission()
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. After a denial nothing is shown once the view is gone;
     * with a rationale due a retry snackbar appears, otherwise a plain message.
     */
    private val requestExternalStorageWritePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.downloadResources(selectionTracker.selectedResources)
                filesActionMode.finishActionMode()
            } else if (view != null) {
                if (shouldShowRequestPermissionRationale(AndroidPermissions.writePermission)) {
                    showWritePermissionRequestSnackbar()
                } else {
                    cloudSnackbar.show(
                        fragmentRoot,
                        R.string.cloud_download_manager_write_permission
                    )
                }
            }
        }

    private fun requestWritePermission() {
        val writePermission = AndroidPermissions.writePermission
        // When the system asks for a rationale the snackbar comes first, and its action launches
        // the same request; otherwise the request launches directly.
        if (shouldShowRequestPermissionRationale(writePermission)) {
            showWritePermissionRequestSnackbar()
        } else {
            requestExternalStorageWritePermission.launch(writePermission)
        }
    }

    /**
     * Any denied entry counts as a denial. If a rationale is due for any read permission, a retry
     * snackbar appears; otherwise the system will no longer prompt, so a persistent snackbar links
     * to the app settings. When everything is granted, the document picker opens.
     */
    private val requestExternalStorageReadPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val deniedPermissions = permissions.filter { !it.value }

            if (deniedPermissions.any()) {
                if (view != null) {
                    if (AndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                            requireActivity(),
                            AndroidPermissions.readPermissions
                        )
                    ) {
                        showReadPermissionRequestSnackbar()
                    } else {
                        cloudSnackbar.show(
                            SnackbarModel.Builder()
                                .view(fragmentRoot)
                                .text(R.string.cloud_read_storage_permission_snackbar_goto_settings)
                                .persistent(true)
                                .actionLabel(R.string.cloud_permission_application_settings)
                                .onClickListener {
                                    AndroidPermissions.openAppSettings(it.context)
                                }
                                .build()
                        )
                    }
                }
            } else {
                requestOpenDocument.launch(arrayOf(MIME_TYPE_GENERIC))
            }
        }

    private fun requestReadPermission() {
        // Same rationale-first pattern as the write request, using the multiple-permission
        // launcher.
        if (AndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                requireActivity(),
                AndroidPermissions.readPermissions
            )
        ) {
            showReadPermissionRequestSnackbar()
        } else {
            requestExternalStorageReadPermission.launch(AndroidPermissions.readPermissions)
        }
    }

    private fun showWritePermissionRequestSnackbar() {
        // Not persistent, unlike the settings snackbar; its action launches the write permission
        // request again.
        cloudSnackbar.show(
            SnackbarModel.Builder()
                .view(fragmentRoot)
                .text(R.string.cloud_download_manager_write_permission)
                .onClickListener {
                    requestExternalStorageWritePermission.launch(
                        AndroidPermissions.writePermission
                    )
                }
                .build()
        )
    }

    private fun showReadPermissionRequestSnackbar() {
        cloudSnackbar.show(
            SnackbarModel.Builder()
                .view(fragmentRoot)
                .text(R.string.cloud_read_storage_permission_rational)
                .onClickListener {
                    requestExternalStorageReadPermission.launch(
                        AndroidPermissions.readPermissions
                    )
                }
                .build()
        )
    }

    companion object {
        /**
         * Matches every MIME type, so the picker offers any file.
         */
        private const val MIME_TYPE_GENERIC = "*/*"
        private const val LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE = 40
        private const val LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE = 10
        private const val GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE = 20
        private const val GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE = 6
        /**
         * Argument keys written by newInstance and read in onCreate.
         */
        private const val KEY_SHARE_DATA = "KEY_SHARE_DATA"
        private const val KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID"
        private const val KEY_ALLOW_GOTO_ALL_SHARES = "KEY_ALLOW_GOTO_ALL_SHARES"
        /**
         * Saved-state key for the list-or-grid flag.
         */
        private const val KEY_FILE_VIEW_IS_LIST = "FILE_VIEW_IS_LIST"
        /**
         * Tags handed to the rename, folder-creation and move-to-trash dialogs this fragment
         * creates.
         */
        const val RENAME_DIALOG_EVENT_BUS_TAG = "EXTERNAL_SHARE_RENAME_TAG"
        const val CREATE_FOLDER_DIALOG_EVENT_BUS_TAG = "EXTERNAL_SHARE_CREATE_FOLDER_TAG"
        const val MOVE_TO_TRASH_CONFIRMATION_DIALOG_EVENT_BUS_TAG = "MOVE_TO_TRASH_CONFIRMATION_TAG"

        /**
         * path is nullable in the signature, but onCreate requires a non-null URI with at least
         * two path segments.
         */
        fun newInstance(
            path: Uri?,
            accountId: AccountId,
            allowGotoAllShares: Boolean
        ) = ExternalShareFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_SHARE_DATA, path)
                putParcelable(KEY_ACCOUNT_ID, accountId)
                putBoolean(KEY_ALLOW_GOTO_ALL_SHARES, allowGotoAllShares)
            }
        }
    }

    override fun onClickBottomSheet(viewId: Int) {
        // Dispatches by the tapped entry's view id, then removes the bottom sheet by its TAG for
        // every id, known or not.
        if (viewId == R.id.menu_import_document) {
            offerFileUpload()
        } else if (viewId == R.id.menu_new_folder) {
            offerFolderCreation()
        } else if (viewId == R.id.menu_take_photo) {
            photoIntentLauncher.startPhotoFlow(fragment = this)
        }

        val bottomSheetBuilder = childFragmentManager.findFragmentByTag(ActionBottomSheetDialogFragment.TAG)
        val bottomSheetTransaction = childFragmentManager.beginTransaction()
        // The double-bang requires the sheet to be attached under
        // ActionBottomSheetDialogFragment.TAG, which setupFabClickListener uses when showing it.
        bottomSheetTransaction.remove(bottomSheetBuilder!!).commit()
    }

    private fun offerFileUpload() {
        // Tracks the upload request, then opens the picker directly when read access is granted or
        // goes through the permission flow first.
        tracker.callTracker(TrackerSection.SHARE_UPLOAD_NEW_MANUAL_DOCUMENT)
        val areMediaPermissionsGranted = androidPermissions.isReadPermissionGranted
        if (areMediaPermissionsGranted) {
            requestOpenDocument.launch(arrayOf(MIME_TYPE_GENERIC))
        } else {
            requestReadPermission()
        }
    }

    private fun offerFolderCreation() {
        // Opened with the folder-creation tag on the child fragment manager, where the name is
        // entered.
        ResourceNameDialogFragment.newCreateFolderInstance(requireContext(), CREATE_FOLDER_DIALOG_EVENT_BUS_TAG)
            .show(childFragmentManager, ResourceNameDialogFragment::class.java.simpleName)
    }

    /**
     * Receives every picked URI; when the user cancels, the contract returns an empty list, which
     * is still passed on.
     */
    private val requestOpenDocument = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris ->
        viewModel.uploadResources(uris)
    }

    private fun showMoveToTrashConfirmationDialog() {
        // The count selects the plural forms: one item uses the singular title and question, three
        // items the plural ones.
        val resourceCount = selectionTracker.selectedResourcesCount
        val dialogTitle = resources.getQuantityString(
            R.plurals.cloud_external_share_move_to_trash_confirmation_title,
            resourceCount
        )
        val dialogQuestion = resources.getQuantityString(
            R.plurals.cloud_external_share_move_to_trash_confirmation,
            resourceCount
        )
        val dialogPositive = resources.getString(R.string.cloud_external_share_move_to_trash_positive)
        val dialogNegative = resources.getString(R.string.cloud_external_share_move_to_trash_negatie)

        ConfirmationDialogFragment
            .newInstance(
                dialogTitle,
                dialogQuestion,
                dialogPositive,
                dialogNegative,
                MOVE_TO_TRASH_CONFIRMATION_DIALOG_EVENT_BUS_TAG
            )
            .show(childFragmentManager)
    }

    private fun handleMoveToTrashConfirmation(event: ConfirmationDialogEvent) {
        // The ids are collected before action mode ends, so the call gets the selection as
        // confirmed. Both outcomes end action mode, and any other event is ignored.
        when (event) {
            CONFIRMED -> {
                val ids = selectionTracker.selectedResources.map { it.resourceId }
                viewModel.moveResourcesToTrash(ids)
                filesActionMode.finishActionMode()
            }
            CANCELED -> filesActionMode.finishActionMode()
            else -> {
                // Do nothing
            }
        }
    }

    private fun setupSwipeToRefresh() {
        // A pull asks the view model to refresh; the spinner stops when a non-loading state or an
        // error arrives.
        swipeRefreshView.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    private fun setupSelectionSwipeRefreshCoordinator() {
        // Links selection with pull-to-refresh on this list. It needs the tracker and the swipe
        // layout, and setupPullDownInfo needs this coordinator, so it runs before that.
        selectionSwipeRefreshCoordinator = SelectionSwipeRefreshCoordinator(
            selectionTracker,
            recyclerView,
            swipeRefreshView
        )

        selectionSwipeRefreshCoordinator.coordinate()
    }

    private fun handleGotoAllSharesVisibility(showGotoAllShares: Boolean) {
        // Visibility and the touch handler change together, so the container intercepts touches
        // only while the button is shown.
        buttonShareGotoAllShares.visibility = if (showGotoAllShares) View.VISIBLE else View.GONE
        setupGotoAllSharesClickListener(showGotoAllShares)
    }

    /**
     * The button is hit-tested by hand from the content container's touches. Its bounds are in its
     * parent's coordinates and the touch in the container's, so the two match only when the
     * container is that parent.
     */
    private fun setupGotoAllSharesClickListener(enabled: Boolean) {
        if (enabled) {
            containerShareContent.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Example: a button at 20,100 to 220,148 and a touch at 50,120 is a hit
                        // and opens all shares; a touch at 50,200 is not.
                        val hitRect =
                            with(buttonShareGotoAllShares) {
                                Rect(left, top, right, bottom)
                            }

                        val wasHit: Boolean =
                            hitRect.contains(event.x.toInt(), event.y.toInt()).also { wasHit ->
                                if (wasHit) goToAllShares()
                            }

                        // performClick runs on every down, and the event is consumed only when the
                        // button was hit.
                        v.performClick()
                        wasHit
                    }
                    else -> false
                }
            }
        } else {
            containerShareContent.setOnTouchListener(null)
        }
    }

    private fun goToAllShares() {
        // Uses the host app's launcher intent with a deep-navigation target for the shares
        // screen's internal tab, then finishes this activity.
        val intent =
            ComponentProvider.getApplicationComponent().hostApi.launcherActivityIntent.apply {
                action = "SWITCH_TO_ONLINE_STORAGE_TAB"
                putExtra(
                    "ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET",
                    "TARGET_SHARES_FRAGMENT"
                )
                putExtra(
                    "SHARES_FRAGMENT_LAUNCH_PARAMS",
                    SharesFragmentLaunchParams(jumpToInternalTab = true)
                )
            }

        startActivity(intent)
        activity?.finish()
    }

    private fun setupFabClickListener() {
        // Opens the action sheet in SHARES mode under its TAG, which onClickBottomSheet later uses
        // to remove it.
        fab.setOnClickListener {
            ActionBottomSheetDialogFragment.newInstance(
                ActionBottomSheetMode.SHARES
            ).show(childFragmentManager, ActionBottomSheetDialogFragment.TAG)
        }
    }
}
