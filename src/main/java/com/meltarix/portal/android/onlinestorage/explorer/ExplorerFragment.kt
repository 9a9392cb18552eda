/*
 * Shows one account folder's content in a RecyclerView and turns taps, long-press selection and
 * menu choices into calls on an ExplorerViewModel. The view model drives the screen:
 * observeViewModel maps each FolderContentStateMachine state onto the adapter and the empty-state
 * view, and also renders titles, errors, snackbars and open-resource events. Order matters.
 * onCreate initializes the view model and builds the adapter, and onViewCreated wires the list. It
 * then builds the selection tracker, then the action mode that reads the tracker, and only then
 * starts observing. Subclasses change the shown content, empty message, menu, selection and
 * opening through the open members.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashViewModel
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener
import com.meltarix.portal.android.onlinestorage.fragment.MalwareActionClickListener
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStateResetter
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation.LottieAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import javax.inject.Inject

/**
 * A list of the selected account's folder content: it goes into folders and back, opens files, and acts on
 * the selected resources. Each subclass injects itself and sets [viewModel] before calling [onCreate].
 */
abstract class ExplorerFragment :
    Fragment(),
    SortOrderDialog.SortOrderChangedListener,
    MalwareActionClickListener,
    HostTabSelectionListener,
    NavigationStateResetter {

    @Inject
    lateinit var explorerViewModelFactory: ExplorerViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var resourceOpener: ResourceOpener

    /**
     * Tab selection, reselection, drawer reset and back press can arrive before a subclass sets
     * this, so each of them checks isInitialized first.
     */
    protected lateinit var viewModel: ExplorerViewModel
    /**
     * Assigned only in onViewCreated; isRecyclerViewUnprepared keeps earlier callers from reading
     * it.
     */
    protected lateinit var recyclerView: RecyclerView
    protected lateinit var selectionTracker: ExplorerSelectionTracker

    /**
     * Created in onCreate rather than with the view, so it survives view recreation. Its
     * SelectionChecker reads selectionTracker on every call and never at construction.
     */
    private lateinit var adapter: ResourceAdapter
    private lateinit var swipeRefreshView: SwipeRefreshLayout
    private lateinit var emptyStateViewManager: EmptyStateViewManager
    private lateinit var filesActionMode: FilesActionMode<Resource>

    /** What an empty folder shows. */
    data class EmptyMessage(@StringRes val title: Int, @StringRes val subtitle: Int, @RawRes val animation: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the host never calls onCreateOptionsMenu or onPrepareOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true)
        // Must run before onViewCreated reads devicePerformanceIndicator and the live data, so the
        // view model gets the arguments and saved state first.
        viewModel.initialize(arguments, savedInstanceState)
        adapter = ResourceAdapter(
            requireActivity(),
            object : SelectionChecker<Resource> {
                // Rows are bound only after the adapter is attached and a layout pass runs. By
                // then setupSelectionTracker has assigned selectionTracker.
                override fun isSelected(item: Resource): Boolean = selectionTracker.isSelected(item)
                override fun isInSelectionMode(): Boolean = selectionTracker.hasSelection()
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.cloud_no_fab_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
        emptyStateViewManager = EmptyStateViewManager(view)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter.setThumbnailRequestBuilderProvider(
            ListGlideRequestBuilderProvider(
                this,
                R.drawable.cloud_shape_timeline_gray_background,
                R.dimen.cloud_file_thumb_size,
                R.dimen.cloud_listitem_grid_radius,
                viewModel.devicePerformanceIndicator.isHighPerformingDevice
            )
        )
        adapter.setViewHolderCreator(listHolderCreator)
        recyclerView.adapter = adapter

        // Needs the adapter already attached to the list. setupActionMode reads selectionTracker
        // next, so these two calls cannot be swapped.
        setupSelectionTracker(savedInstanceState)
        setupActionMode()
        swipeRefreshView.setOnRefreshListener { viewModel.refresh() }
        // Observing comes last, so the first delivered state already finds the adapter,
        // empty-state manager and swipe view in place.
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        // Stored on every pause so that a later Loaded state can scroll back with
        // restoreScrollPosition. The value is null when the list is not ready.
        viewModel.storeCurrentScrollPosition(getScrollPosition())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.onSaveInstanceState(outState)
        // The tracker is built only in onViewCreated, so state saved before a view existed would
        // otherwise throw the lateinit error here.
        if (::selectionTracker.isInitialized) {
            selectionTracker.onSaveInstanceState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cloud_menu_explorer_options, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setMenuItemsVisibility(menu)
    }

    /** File lists offer search and sorting; emptying is the trash's own. */
    open fun setMenuItemsVisibility(menu: Menu) {
        // Search and sort are shown and trash emptying is hidden; a subclass changes this by
        // overriding.
        menu.findItem(R.id.menu_search).isVisible = true
        menu.findItem(R.id.menu_sort_order).isVisible = true
        menu.findItem(R.id.menu_empty_trash).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.menu_search -> {
                SearchActivity.startActivity(requireContext())
                true
            }
            R.id.menu_sort_order -> {
                // The dialog gets this fragment as its listener, so the user's choice comes back
                // through onSortOrderChanged.
                SortOrderDialog.createValueBackedSortOrderDialog(viewModel.getCurrentSortOrder(), this)
                    .show(parentFragmentManager, SortOrderDialog::class.java.name)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onSortOrderChanged(sortOrder: SortOrder?) {
        // A null order leaves the current sort unchanged.
        sortOrder?.let { viewModel.changeSortOrder(it) }
    }

    /** A click in the action bar of the selection. */
    open fun onMenuItemClick(item: MenuItem): Boolean = onItemMenuOptionClicked(item.itemId)

    /** An action on the selected resources. */
    open fun onItemMenuOptionClicked(itemId: Int): Boolean =
        when (itemId) {
            // Each branch reads the selection from selectionTracker before it finishes the action
            // mode. Unknown ids reach the else branch and return false, so the caller can handle
            // them.
            R.id.action_download -> {
                viewModel.downloadResources(selectionTracker.selectedResources)
                filesActionMode.finishActionMode()
                true
            }
            R.id.action_rename -> {
                // Rename and both share actions work on the single selectedResource. When that is
                // null nothing opens, but the action mode still ends and the click still counts as
                // handled.
                selectionTracker.selectedResource?.let { resource ->
                    ResourceNameDialogFragment.newRenameInstance(
                        requireContext(),
                        resource,
                        ExplorerViewModel.RENAME_DIALOG_EVENT_TAG
                    ).show(childFragmentManager, ResourceNameDialogFragment::class.java.simpleName)
                }
                filesActionMode.finishActionMode()
                true
            }
            R.id.action_copy -> {
                // The selection is copied into an ArrayList, and the current folder's id is passed
                // with it, before the action mode ends.
                TargetOperationActivity.startActivityForCopy(
                    this,
                    ArrayList(selectionTracker.selectedResources),
                    viewModel.currentFolder.resourceId
                )
                filesActionMode.finishActionMode()
                true
            }
            R.id.action_move -> {
                TargetOperationActivity.startActivityForMove(
                    this,
                    ArrayList(selectionTracker.selectedResources),
                    viewModel.currentFolder.resourceId
                )
                filesActionMode.finishActionMode()
                true
            }
            R.id.action_move_to_trash -> {
                viewModel.moveToTrash(selectionTracker.selectedResources)
                filesActionMode.finishActionMode()
                true
            }
            R.id.action_create_share -> {
                // The picker's result comes back tagged with REQUEST_CODE_SHARE, which is 32.
                selectionTracker.selectedResource?.let { SharingPickerActivity.start(this, it, REQUEST_CODE_SHARE) }
                filesActionMode.finishActionMode()
                true
            }
            R.id.action_edit_share -> {
                selectionTracker.selectedResource?.let { ShareDetailActivity.startShareDetailActivity(activity, it) }
                filesActionMode.finishActionMode()
                true
            }
            else -> false
        }

    /** The cloud tab was selected: the shown folder is loaded again. */
    override fun onItemSelected() {
        // If the tab is selected before the subclass sets viewModel, nothing happens.
        if (::viewModel.isInitialized) viewModel.refresh()
    }

    /** The tab was tapped again: back to the first folder, or to the top of it. */
    override fun onItemReselected() {
        // When goToRoot returns true the method stops without scrolling. Only a false result with
        // a ready list leads to the smooth scroll to position 0.
        if (!::viewModel.isInitialized || viewModel.goToRoot() || isRecyclerViewUnprepared()) return
        recyclerView.smoothScrollToPosition(0)
    }

    /** Chosen again in the drawer: back to the first folder, at its top. */
    override fun resetNavigationState() {
        if (!::viewModel.isInitialized) return
        // Unlike reselection, this ignores the result of goToRoot and jumps to the top without
        // animation whenever the list is ready.
        viewModel.goToRoot()
        if (!isRecyclerViewUnprepared()) recyclerView.scrollToPosition(0)
    }

    /**
     * Scrolling and reading positions need both an adapter and a layout manager, so callers skip
     * their work when this returns true.
     */
    protected fun isRecyclerViewUnprepared(): Boolean =
        !::recyclerView.isInitialized || recyclerView.adapter == null || recyclerView.layoutManager == null

    open fun getEmptyMessage(): EmptyMessage =
        EmptyMessage(
            R.string.cloud_empty_state_folder_title,
            R.string.cloud_empty_state_folder_subtitle,
            R.raw.cloud_empty_state_folder
        )

    open fun getMediaLaunchSource(): MediaBrowserActivity.MediaLaunchSource =
        MediaBrowserActivity.MediaLaunchSource.RESOURCES

    /** One folder up; false at the first folder, where the caller handles the back press. */
    fun backPressed(): Boolean = ::viewModel.isInitialized && viewModel.backPressed()

    override fun onOpenInfectedFile(resource: Resource) {
        // Setting bypassMalwareDialog to true sends the infected file down the same path as a
        // normal tap, with the malware dialog step skipped.
        viewModel.onResourceClick(resource, getScrollPosition(), bypassMalwareDialog = true)
    }

    override fun onRemoveInfectedFile(resource: Resource) {
        // The infected file takes the same trash path as a selection, wrapped as a one-element
        // set.
        viewModel.moveToTrash(setOf(resource))
    }

    private fun observeViewModel() {
        // Each state also drives the refresh spinner, which shows exactly while the state is
        // Loading.
        viewModel.folderContentLiveData.observe(viewLifecycleOwner) { state ->
            swipeRefreshView.isRefreshing = state is FolderContentStateMachine.State.Loading
            // A Failed state leaves the adapter's list as it was and only switches the empty-state
            // view to the error text and the warning animation.
            when (state) {
                is FolderContentStateMachine.State.Loading -> {
                    // The old folder's rows are cleared so they do not show behind the loading
                    // animation.
                    adapter.setList(emptyList())
                    emptyStateViewManager.showState(
                        titleText = null,
                        emptyStateAnimation = LottieAnimation(R.raw.cloud_empty_state_folder_loading)
                    )
                }
                is FolderContentStateMachine.State.Loaded -> {
                    // A subclass may filter the content. A folder whose content is filtered down
                    // to nothing shows the empty message, the same as an Empty state.
                    val shown = shownResources(state.resources)
                    adapter.setList(shown)
                    if (shown.isEmpty()) {
                        showEmptyMessage()
                    } else {
                        emptyStateViewManager.setVisible(false)
                        recyclerView.visibility = View.VISIBLE
                        // The scroll position is restored only when there are rows, and
                        // onContentShown runs after that scroll.
                        restoreScrollPosition()
                        onContentShown()
                    }
                }
                is FolderContentStateMachine.State.Empty -> {
                    // An Empty state clears the list as well, so the message never shows over old
                    // rows.
                    adapter.setList(emptyList())
                    showEmptyMessage()
                }
                is FolderContentStateMachine.State.Failed -> emptyStateViewManager.showState(
                    R.string.cloud_unexpected_error,
                    emptyStateAnimation = LottieAnimation(R.raw.cloud_empty_state_warning)
                )
            }
        }
        // Blank titles are ignored, so the action bar keeps its previous title. Outside an
        // AppCompatActivity no title is set.
        viewModel.titleLiveData.observe(viewLifecycleOwner) { title ->
            if (title.isNotBlank()) {
                (activity as? AppCompatActivity)?.supportActionBar?.title = title
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            exceptionHelper.handleException(requireActivity(), requireView(), error, childFragmentManager)
        }
        viewModel.snackBarLiveData.observe(viewLifecycleOwner) { message ->
            cloudSnackbar.show(requireView(), message)
        }
        viewModel.resourceNameErrorLiveData.observe(viewLifecycleOwner) { error ->
            cloudSnackbar.show(
                requireView(),
                when (error) {
                    // Empty and too-long names get their own messages; any other ResourceNameError
                    // falls through to the generic invalid-name text.
                    ResourceNameError.NAME_IS_EMPTY -> R.string.cloud_error_empty_name_not_allowed
                    ResourceNameError.NAME_TOO_LONG -> R.string.cloud_name_too_long
                    else -> R.string.cloud_name_not_valid
                }
            )
        }
        // Opening happens only when both the event and its contentIfNotHandled are non-null;
        // otherwise the emission is skipped.
        viewModel.openResourceLiveData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { state ->
                resourceOpener.handle(
                    state,
                    requireActivity(),
                    resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size),
                    getMediaLaunchSource(),
                    childFragmentManager,
                    requireView()
                )
            }
        }
    }

    private fun showEmptyMessage() {
        // Goes through the open getEmptyMessage, so an override changes the text and animation for
        // both the Loaded-but-empty case and the Empty state.
        val message = getEmptyMessage()
        emptyStateViewManager.showState(message.title, message.subtitle, LottieAnimation(message.animation))
    }

    /** Called each time the list shows a folder's content. */
    protected open fun onContentShown() {}

    /**
     * Scrolls the list to the resource [resourceId]; false when the list does not hold it.
     */
    protected fun scrollToResource(resourceId: String): Boolean {
        // A negative position, meaning the adapter does not hold the id, gives false without
        // scrolling, and so does an unready list.
        val position = adapter.getPosition(resourceId)
        if (position < 0 || isRecyclerViewUnprepared()) return false
        recyclerView.scrollToPosition(position)
        return true
    }

    /** The part of a folder's content the list shows: all of it. */
    protected open fun shownResources(resources: List<Resource>): List<Resource> = resources

    /** Whether resources can be selected (by a long press) to act on them. */
    protected open val isSelectionEnabled: Boolean = true

    private fun setupSelectionTracker(savedInstanceState: Bundle?) {
        // Keys are Strings to match createStringStorage, which lets the selection be written to a
        // Bundle and read back. The concrete subclass's simple name is the tracker id, so each
        // subclass saves its selection under its own key.
        val tracker = SelectionTracker.Builder(
            javaClass.simpleName,
            recyclerView,
            ExplorerItemKeyProvider(adapter),
            SelectionItemDetailsLookup(recyclerView),
            StorageStrategy.createStringStorage()
        ).withSelectionPredicate(object : SelectionTracker.SelectionPredicate<String>() {
            // Both predicates read isSelectionEnabled on every attempt, so a subclass that turns
            // it off blocks all selection. Multiple selection is always allowed.
            override fun canSetStateForKey(key: String, nextState: Boolean): Boolean = isSelectionEnabled
            override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean = isSelectionEnabled
            override fun canSelectMultiple(): Boolean = true
        }).build()
        selectionTracker = ExplorerSelectionTracker(tracker, adapter, recyclerView)
        // Restored right after the tracker is built, so a selection saved before recreation is
        // back before the first bind.
        savedInstanceState?.let { selectionTracker.onRestoreInstanceState(it) }
    }

    private fun setupActionMode() {
        // The view model's type decides the trash mode. In the trash, sharing, download, rename
        // and delete are off and delete-from-trash is on. Copy and move stay on in both modes.
        val inTrash = viewModel is TrashViewModel
        filesActionMode = FilesActionMode(
            activityProvider = ::getActivity,
            selectionTracker = selectionTracker,
            tracker = tracker,
            contentDescriptionProvider = null,
            callback = object : FilesActionMode.Callback {
                override fun onStartActionMode() {}
                override fun onFinishActionMode(inActionMode: Boolean) {}
                override fun onSelectionChanged() {}
                // Only menu clicks are forwarded, through the open onMenuItemClick, so subclasses
                // can add actions. The other callbacks do nothing.
                override fun onMenuItemClick(item: MenuItem): Boolean = this@ExplorerFragment.onMenuItemClick(item)
            },
            state = object : FilesActionMode.Action {
                override fun isSharingEnabled() = !inTrash
                override fun isDownloadOptionEnabled() = !inTrash
                override fun isAllinOne() = hostApi.isAllInOne()
                override fun isRenameAndDeleteEnabled() = !inTrash
                override fun isCopyAndMoveEnabled() = true
                override fun isOpenInFolderOptionEnabled() = false
                override fun isSelectAllOptionEnabled() = true
                override fun isDeleteFromTrashEnabled() = inTrash
            }
        )
        // Runs after setupSelectionTracker, so both calls see any restored selection.
        filesActionMode.initializeActionModeListener()
        filesActionMode.updateActionMode()
    }

    /**
     * A row the holder reports as selectable has its selection toggled. Any other row goes to
     * openResource, which a subclass can override.
     */
    private val onItemClickListener = AbstractResourceViewHolder.OnItemClickListener { _, resource, isSelectable ->
        if (isSelectable) {
            selectionTracker.toggleSelection(resource)
        } else {
            openResource(resource)
        }
    }

    /** A tap on a resource outside a selection: a folder is gone into, a file opened. */
    protected open fun openResource(resource: Resource) = viewModel.onResourceClick(resource, getScrollPosition())

    /**
     * Every row uses the base file-list layout and a ResourceViewHolder that reports taps to
     * onItemClickListener.
     */
    private val listHolderCreator = object : ViewHolderCreator<AbstractResourceViewHolder>() {
        override fun getLayoutId(): Int = R.layout.cloud_row_base_file_list

        override fun createHolder(
            view: View,
            glideRequestBuilderProvider: ListGlideRequestBuilderProvider
        ): AbstractResourceViewHolder =
            ResourceViewHolder(view, glideRequestBuilderProvider, onItemClickListener, FileOpenScreen.RESOURCES)
    }

    private fun getScrollPosition(): ScrollPosition? {
        if (isRecyclerViewUnprepared()) return null
        // Returns null when the layout manager is not a LinearLayoutManager, as it does for an
        // unready list.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        val topChild = recyclerView.getChildAt(0)
        // The offset is measured from the list's top padding. For example, a first row whose top
        // is at -40 px in a list with 8 px of top padding gives an offset of -48. That is the
        // offset scrollToPositionWithOffset needs to put the row back where it was.
        val offset = if (topChild != null) topChild.top - recyclerView.paddingTop else 0
        return ScrollPosition(layoutManager.findFirstVisibleItemPosition(), offset)
    }

    private fun restoreScrollPosition() {
        // Applied only when a position is stored and the layout manager is a LinearLayoutManager.
        viewModel.currentScrollPosition?.let { position ->
            (recyclerView.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(position.position, position.offset)
        }
    }

    private companion object {
        const val REQUEST_CODE_SHARE = 32
    }
}
