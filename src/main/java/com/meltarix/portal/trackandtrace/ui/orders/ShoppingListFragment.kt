/*
 * Shows an account's orders list and connects it to a ShoppingListViewModel. Arguments give the
 * account and folder, onCreate builds the view model from them, and onViewCreated wires observers,
 * the adapter, swipe helpers and the PCL banner. User actions go to the view model: item clicks,
 * swipes, pull-to-refresh, menu items and bottom-sheet buttons. Its LiveData and event streams
 * come back through setUpObservers to update the list, snackbars, title and filter popup.
 * Lifecycle callbacks report resume, pause and refresh to the view model. onResume also leaves the
 * screen when the parent's selected account differs.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.trackandtrace.OrderAdShippable
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trackandtrace.paging.Status
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper
import com.meltarix.portal.mail.maillist.view.SelectedAccountIdProvider
import com.meltarix.portal.mail.maillist.view.adapter.HeaderItemDecoration
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragment
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.upselling.setupInAppPurchaseActivityLauncher
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.model.Folder
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.trackandtrace.MailItemClickData
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType
import com.meltarix.portal.trackandtrace.ui.OrderListFilterMenu
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModel
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.EmptyView
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import com.meltarix.portal.ui.maillist.MailListActionProvider
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.search.SearchMailActivity
import com.meltarix.portal.ui.utils.MailTimeFormatter
import com.meltarix.portal.util.viewmodel.observeEvent

import de.web.mobile.android.mail.R

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implements many callback interfaces, so the adapter, swipe helpers, tracker, PCL delegate,
 * bottom navigation, auto-scroll handler and upsell sheet all call straight back into this
 * fragment instead of through separate listener objects.
 */
@Suppress("LargeClass")
class ShoppingListFragment :
    Fragment(),
    SwipeRefreshLayout.OnRefreshListener,
    PCLActionCallback,
    VisibleItemCallback,
    FolderIdProvider,
    AccountIdProvider,
    BottomNavigationBarListener,
    MailListAttachmentView.ClickListener,
    ShippableSwipeHandlerCallback,
    AutoScrollStateProvider,
    SwipeToDismissLayout.SwipeListener,
    SwipeToUpsellBottomSheetDialogFragmentListener {

    /**
     * View references are assigned in onCreateView from fragment_shopping_list; reading them
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var emptyView: EmptyView
    private lateinit var newMailButton: FloatingActionButton
    private lateinit var shoppingRecyclerview: RecyclerView
    private lateinit var pullToRefreshView: MailSwipeRefreshLayout
    private lateinit var snackBarContainer: View
    private lateinit var pclItemView: PCLItemView
    /**
     * Built in onViewCreated; the pclMessageLiveData observer uses it and only delivers after the
     * view starts, so it is set by then.
     */
    private lateinit var pclActionDelegate: PCLActionDelegate
    /**
     * Assigned in onCreate, before any upsell action in onSwipeToUpsellBottomSheetAction can
     * launch it.
     */
    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<IapLaunchRequest>

    @Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher

    @Inject
    lateinit var contactBadgeHelper: ContactBadgeHelper

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var attachmentsPreviewMailListPreferences: AttachmentsPreviewMailListPreferences

    @Inject
    lateinit var mailTimeFormatter: MailTimeFormatter

    @Inject
    lateinit var mailPclMessageProvider: MailPclMessageProvider

    @Inject
    lateinit var orderConverter: OrderConverter

    @Inject
    lateinit var mailListModuleAdapter: MailListModuleAdapter

    @Inject
    lateinit var mailModuleTracker: MailModuleTracker

    @Inject
    lateinit var mailRefresherProvider: MailRefresherProvider

    @Inject
    lateinit var mailListActionProvider: MailListActionProvider

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var swipeToUpsellHelper: SwipeToUpsellHelper

    /**
     * Wraps the PCL banner; hidden on close and given this fragment as its swipe listener.
     */
    private lateinit var pclSwipeLayout: SwipeToDismissLayout

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Built during construction, before onCreate assigns viewModel; this works because viewModel
     * is read only inside the callbacks, which the adapter calls after onViewCreated.
     */
    private val mailListItemActions = object : MailListItemActions() {
        // Tracks the image's measure points first, opens its click URL in a custom tab only when
        // one is present, then records a CLICK for this image position; activity!! throws if the
        // fragment is detached.
        override fun onAdImageClicked(mailListUIItem: MailListItem, inboxAdImage: InboxAdImage, imagePosition: Int) {
            val measurePoints = inboxAdImage.measurePoints
            viewModel.trackImageClick(measurePoints)
            inboxAdImage.clickUrl?.let { customTabsLauncher.launch(it, activity!!) }
            viewModel.trackInboxAd(mailListUIItem, TrackerType.CLICK, imagePosition)
        }

        override fun inboxAdDisplayed(mailListItem: MailListItem) {
            // Only the three inbox-ad item types carry an ad id; any other item yields null and
            // nothing is tracked, so plain mail rows never count as ad views.
            val adId = when (mailListItem) {
                is MailListInboxAdItem -> mailListItem.uuid
                is MailListGoogleInboxAdItem -> mailListItem.uuid
                is MailListCriteoInboxAdItem -> mailListItem.uuid
                else -> null
            }
            if (adId != null) {
                viewModel.trackInboxAdDisplayed(adId)
                viewModel.trackInboxAd(mailListItem, TrackerType.VIEW)
            }
        }

        override fun inboxAdTrustedBrandClicked(currentItem: MailListInboxAdItem) {
            // An empty opt-out URI is skipped; otherwise it is opened with ACTION_VIEW, and
            // startActivity throws ActivityNotFoundException if no app handles it.
            val deepLink = currentItem.optOutUri
            if (deepLink.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(deepLink)
                }
                requireContext().startActivity(intent)
            }
        }

        override fun itemClicked(mailListUIItem: MailListItem, adapterPosition: Int) {
            // The unchecked cast throws ClassCastException for items that are not
            // MailListContentItem; the click is handled in the Orders smart folder context with a
            // null value and no extra ids.
            val mailItem = mailListUIItem as MailListContentItem
            mailListActionProvider.executeMailItemClickAction(
                mailItem,
                FolderType.SmartFolder.Orders,
                activity!!,
                null,
                emptySet()
            )
            viewModel.trackInboxAd(mailListUIItem, TrackerType.CLICK)
        }

        override fun itemLongPressed(mailListUIItem: MailListMailItem, adapterPosition: Int) {
            TODO("Not yet implemented")
        }

        override fun itemStarredClicked(mailListUIItem: MailListMailItem, starred: Boolean) {
            TODO("Not yet implemented")
        }

        override fun itemChecked(mailListUIItem: MailListMailItem, position: Int) {
            TODO("Not yet implemented")
        }

        override fun loadMoreClicked() {
            TODO("Not yet implemented")
        }

        override fun onLoadImageFailed(mailListItem: MailListItem) {
            TODO("Not yet implemented")
        }

        override fun onAllImagesLoadedSuccessfully(mailListItem: MailListItem) {
            TODO("Not yet implemented")
        }

        override fun onDiscountOfferClicked(mailListItem: MailListItem) {
            TODO("Not yet implemented")
        }

        override fun onAttachmentItemClicked(attachmentId: Long, mailId: Long) {
            TODO("Not yet implemented")
        }

        override fun onChangeExpiryDateClicked() {
            TODO("Not yet implemented")
        }

        override fun onEmptyFolderClicked() {
            TODO("Not yet implemented")
        }
    }

    /**
     * Nullable because it exists only after onViewCreated; observers and swipe callbacks use ?. so
     * a call before that does nothing.
     */
    internal var shoppingListAdapter: ShoppingRecyclerViewAdapter? = null
    /**
     * Assigned in onCreate; internal so helpers such as collectShoppingItems and the auto-scroll
     * handler can reach it.
     */
    internal lateinit var viewModel: ShoppingListViewModel

    /**
     * Kept so a later error message can reuse a bar that is still visible instead of stacking a
     * second one.
     */
    private var orderStateSnackBar: Snackbar? = null
    /**
     * Created once per fragment instance, not per view, and attached as a scroll listener to each
     * new RecyclerView in onViewCreated.
     */
    private var visibleItemTracker: VisibleItemTracker? = null
    private var shippableSwipeHandler: ShippableSwipeHandler? = null
    internal var autoScrollHandler: ShoppingListAutoScrollHandler? = null
    /**
     * Shared by every undo message so repeated swipes update one bar; set to null in onDestroyView
     * so the next view builds a bar on its own container.
     */
    private var undoSnackbar: Snackbar? = null
    /**
     * Stays Folder.Invalid when the arguments carry no folder.
     */
    private var folder: Folder = Folder.Invalid

    /**
     * Built on first use, which needs an attached context; its click listener holds this fragment.
     */
    private val filterMenu: OrderListFilterMenu by lazy {
        val menu = OrderListFilterMenu(requireContext())
        menu.setOnClickListener(FilterMenuClickListener(this))
        menu
    }

    /**
     * Written together with the pull-to-refresh indicator in showLoadingState.
     */
    private var isShoppingListLoading = false

    /**
     * Injection must come first because the view-model factory and upsell launcher below use
     * injected fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)

        setHasOptionsMenu(true)

        folder = arguments?.getParcelable<Folder>(FOLDER_EXTRA) ?: Folder.Invalid
        // The -1 fallback applies only when there are no arguments at all; a bundle without the
        // key yields Bundle's default 0.
        val accountId = arguments?.getLong(ACCOUNT_ID_EXTRA) ?: -1L
        // Saved instance state wins over the original arguments, so after recreation the factory
        // sees the state written at save time, not the launch bundle.
        val shoppingListViewModelFactory = ShoppingListViewModelFactory(
            this,
            accountId,
            folder,
            savedInstanceState ?: arguments
        )

        // Scoped to this fragment, so the same instance and its state survive configuration
        // changes.
        viewModel = ViewModelProvider(this, shoppingListViewModelFactory).get(ShoppingListViewModel::class.java)

        // On upsell success the module adapter is told about the current account, read from the
        // view model at the time the purchase completes.
        inAppPurchaseActivityLauncher = setupInAppPurchaseActivityLauncher(
            childFragmentManager = childFragmentManager,
            onUpsellingSuccess = { mailListModuleAdapter.onUpsellingSuccess(currentAccountId) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val retView = inflater.inflate(R.layout.fragment_shopping_list, container, false)
        shoppingRecyclerview = retView.findViewById(R.id.shopping_list)
        emptyView = retView.findViewById(R.id.empty_view)
        pullToRefreshView = retView.findViewById(R.id.shopping_list_swipe_refresh_layout)
        snackBarContainer = retView.findViewById(R.id.orders_snackbar_container)
        pclItemView = retView.findViewById(R.id.pcl_item)
        pclSwipeLayout = retView.findViewById(R.id.pcl_swipe_layout)
        newMailButton = retView.findViewById(R.id.new_mail_button)

        return retView
    }

    /**
     * Shows either the list or the empty view, never both. The one-inbox flag is true only when
     * the account exists and one-inbox is both active and chosen; a missing account gives false.
     */
    internal fun setEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            shoppingRecyclerview.visibility = View.GONE
            val account = preferences.getAccount(currentAccountId)
            emptyView.setEmptyViewData(
                EmptyViewData.forOrders(
                    isHidden = false,
                    isOneInboxEnabledAndActive = account != null &&
                        account.isOneInboxActive &&
                        account.isOneInboxChosen
                )
            )
            emptyView.visibility = View.VISIBLE
        } else {
            shoppingRecyclerview.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so every view field is set; it builds the list machinery for
        // this view instance only.
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so LiveData delivers only once the view is
        // started. By then pclActionDelegate and the adapter created below are set. The
        // empty-state flow is collected on the view lifecycle's scope.
        setUpObservers()

        // Passes this fragment as the PCL callback, so banner close actions come back to
        // onPCLClosed.
        pclActionDelegate = PCLActionDelegate(
            mailPclMessageProvider.pclProvider,
            mailPclMessageProvider.mailPclActionExecutor,
            this,
            UriBuilderWrapper()
        )

        val mailListItemActions = mailListItemActions

        // The trailing lambda is the retry action for a failed load row. It retries, then also
        // requests more mails when the list can no longer scroll down. For example, a failure on
        // the last page shown at the bottom triggers both calls, while one mid-list triggers only
        // the retry.
        val adapter = ShoppingRecyclerViewAdapter(
            mailListItemActions,
            contactBadgeHelper,
            { shoppingListItemClickListener ->
                handleShoppingItemClick(shoppingListItemClickListener)
            },
            orderConverter,
            attachmentsPreviewMailListPreferences.showAttachmentsInMailList,
            this,
            mailTimeFormatter,
            backgroundDispatcher,
            viewModel.adLoaderWrapper,
            ::onCarrierLinkClicked
        ) {
            viewModel.retry()
            if (!shoppingRecyclerview.canScrollVertically(1)) {
                viewModel.loadMoreMails(false)
            }
        }

        // The header decoration reads the adapter to decide where section headers go, so it is
        // given the same adapter instance.
        shoppingRecyclerview.addItemDecoration(HeaderItemDecoration(adapter, 0))
        shoppingListAdapter = adapter

        shoppingRecyclerview.adapter = shoppingListAdapter
        // On every scroll, the view model gets the delta, the last visible position and the item
        // count, e.g. dy 12, position 18, count 20, so it can decide when to load more. The cast
        // throws if the layout manager is not a LinearLayoutManager.
        shoppingListAdapter?.let {
            shoppingRecyclerview.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        viewModel.listScrolled(
                            dy,
                            (shoppingRecyclerview.layoutManager as LinearLayoutManager).findLastVisibleItemPosition(),
                            it.itemCount
                        )
                    }
                }
            )
        }

        // Reused across view recreation; only the listener registration is repeated for the new
        // RecyclerView.
        if (visibleItemTracker == null) {
            visibleItemTracker = VisibleItemTracker(this)
        }

        visibleItemTracker?.let {
            shoppingRecyclerview.addOnScrollListener(it)
        }

        pullToRefreshView.setOnRefreshListener(this)

        // Enabled right away; ItemTouchHelper reports completed row swipes to
        // onSwiped(viewHolder).
        shippableSwipeHandler = ShippableSwipeHandler(requireContext(), this@ShoppingListFragment).apply {
            isEnabled = true
            ItemTouchHelper(this).attachToRecyclerView(shoppingRecyclerview)
        }

        // The loaded message arrives through pclMessageLiveData, whose observer shows and binds
        // the banner.
        viewModel.loadPcl()
        // A new handler is made for each view and bound to this RecyclerView; its state comes from
        // provide().
        autoScrollHandler = ShoppingListAutoScrollHandler(this)
        autoScrollHandler?.onFragmentViewCreated(shoppingRecyclerview)
        pclSwipeLayout.setSwipeListener(this)
        // The compose button uses the view model's account, read at click time.
        newMailButton.setOnClickListener {
            viewModel.startMailCompose(requireActivity(), currentAccountId)
        }
        swipeToUpsellHelper.initSwipeToUpsellHelper(currentAccountId)
    }

    /**
     * The parent's selected account decides whether this screen still belongs. A parent that is
     * not a SelectedAccountIdProvider counts as null and also pops. Example: parent selects
     * account 7 while the view model holds 5, so the back stack is popped; the rest of the method
     * still runs.
     */
    override fun onResume() {
        super.onResume()

        val selectedAccountId = (parentFragment as? SelectedAccountIdProvider)?.selectedAccountId
        if (selectedAccountId == null || viewModel.accountId != selectedAccountId) {
            // Pop the back stack, because this fragment is not active for the selected account.
            parentFragmentManager.popBackStack()
        }
        setupListTitle()
        viewModel.refreshShoppingItems()
        (activity as HostActivityApi?)?.let { activity ->
            if (activity.currentMainFragment is MainFragment) {
                // onResumeOrders runs only while the host's current main fragment is MainFragment,
                // in a coroutine tied to the fragment lifecycle.
                lifecycleScope.launch {
                    viewModel.onResumeOrders(currentFolder)
                }
            }
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they detach when the view is destroyed and reattach on
     * the next onViewCreated without duplicates.
     */
    private fun setUpObservers() {
        viewModel.apply {
            // The coroutine runs in the view lifecycle's scope, so collection is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                collectShoppingItems(viewModel, this@ShoppingListFragment)
            }
            adsLoaded.observe(viewLifecycleOwner) {
                // Called when the view model reports loaded ads, so ad rows rebind.
                shoppingListAdapter?.invalidateAds()
            }
            refreshState.observe(viewLifecycleOwner) {
                Timber.v("RefreshState %s", it)
                handleRefreshState(it)
            }
            networkState.observe(viewLifecycleOwner) {
                Timber.v("NetworkState %s", it)
                shoppingListAdapter?.setNetworkState(it)
            }
            // Each new message makes the banner visible, binds it with a close action, and marks
            // it shown through the delegate.
            pclMessageLiveData.observe(viewLifecycleOwner) {
                pclSwipeLayout.visibility = View.VISIBLE
                pclItemView.setPCLMessage(pclActionDelegate, it) { onPCLClosed() }
                pclActionDelegate.setShown(it)
            }
            // One-shot event; only a true value closes the banner, and false or null leave it
            // unchanged.
            pclMessageCloseLiveData.observeEvent(viewLifecycleOwner) {
                if (it == true) {
                    onPCLClosed()
                }
            }
            // Click data is built by getMailItemClickData after a single-mail tap and arrives here
            // once to open the mail view.
            mailItemClickLiveData.observeEvent(viewLifecycleOwner) {
                it?.let(::openMailView)
            }
            // The list size is the number of pending undoable deletions; showUndoUi ignores zero.
            undoablesLiveData.observe(viewLifecycleOwner) { undoables ->
                undoables?.let {
                    showUndoUi(undoables.size)
                }
            }
            // A null timestamp is passed as 0 to the title formatter.
            lastSynced.observe(viewLifecycleOwner) { setupListTitle(it ?: 0) }
            // The popup's visibility follows view-model state, so a popup open before recreation
            // is shown again on the new view.
            popupState.observe(viewLifecycleOwner) {
                if (it) {
                    showFilterPopup()
                } else {
                    filterMenu.dismiss()
                }
            }
        }
    }

    /**
     * Resetting the swipe state means a later message starts on an unswiped banner.
     */
    override fun onPCLClosed() {
        pclSwipeLayout.visibility = View.GONE
        pclSwipeLayout.resetSwipeState()
    }

    /**
     * Tracks the attachment click for the view model's account, then opens the gallery with the
     * mail, account and attachment ids, always marking the mail as not encrypted.
     */
    override fun onAttachmentItemClicked(attachmentId: Long, mailId: Long) {
        mailModuleTracker.callTracker(
            viewModel.accountId,
            MailListTrackerSections.MAILLIST_ATTACHMENT_CLICK,
            "smartcategory=tnt"
        )
        val args = Bundle().apply {
            putLong("mail_id", mailId)
            putLong("account_id", currentAccountId)
            putLong("selected_attachment_id", attachmentId)
            putBoolean("is_mail_encrypted", false)
        }
        val intent = Intent(activity, AttachmentGalleryActivity::class.java).apply {
            putExtras(args)
        }
        startActivity(intent)
    }

    /**
     * The menu is added only while the host's current main fragment is MainFragment; otherwise the
     * fragment adds no items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val activity = requireActivity() as? HostActivityApi
        if (activity?.currentMainFragment is MainFragment) {
            inflater.inflate(R.menu.shopping_list_menu, menu)
            val filterMenuItem = menu.findItem(R.id.shopping_list_menu_filter)
            // Filled icon when the filter set is non-empty or null, outline when empty. Example:
            // {UNREAD} gives filled, {} gives outline.
            viewModel.ordersFilterLiveData.observe(
                viewLifecycleOwner
            ) { isFilterActive ->
                filterMenuItem.setIcon(
                    if (isFilterActive?.isNotEmpty() ?: true) R.drawable.ic_filter_filled_24 else R.drawable.ic_filter_24
                )
            }
        }
    }

    /**
     * Filter opens the popup through view-model state; search starts from the host activity with a
     * fixed request code, so the activity, not this fragment, receives the result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.shopping_list_menu_filter -> {
                openFilterMenu()
                true
            }
            R.id.shopping_list_menu_search -> {
                requireActivity().startActivityForResult(
                    SearchMailActivity.createIntentForManualSearch(requireContext(), viewModel.accountId),
                    1234
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * RUNNING and SUCCESS only toggle the indicator; FAILED also shows an error snackbar and logs
     * the throwable; any other status is ignored.
     */
    private fun handleRefreshState(refreshState: NetworkState) {
        when (refreshState.status) {
            Status.RUNNING -> showLoadingState(isLoading = true)
            Status.SUCCESS -> showLoadingState(isLoading = false)
            Status.FAILED -> {
                showLoadingState(isLoading = false)
                showSnackBar(R.string.my_orders_error_loading_order)
                Timber.e(refreshState.throwable, "Error while loading")
            }
            else -> Unit
        }
    }

    private fun showLoadingState(isLoading: Boolean) {
        pullToRefreshView.isRefreshing = isLoading
        isShoppingListLoading = isLoading
    }

    /**
     * A bar that is still shown or queued is reused, with its text replaced and show() called
     * again; a dismissed one is replaced by a fresh bar on the snackbar container.
     */
    private fun showSnackBar(messageStringRes: Int) {
        if (orderStateSnackBar == null) {
            orderStateSnackBar = ColoredSnackbar.make(snackBarContainer, messageStringRes, Snackbar.LENGTH_LONG)
        }

        orderStateSnackBar?.let {
            if (!it.isShownOrQueued) {
                orderStateSnackBar = ColoredSnackbar.make(snackBarContainer, messageStringRes, Snackbar.LENGTH_LONG)
            }
            orderStateSnackBar?.setText(messageStringRes)?.show()
        }
    }

    /**
     * Reloads the items, notifies the view model in a coroutine, and runs a mail sync for the
     * Orders smart folder with both flags false; the auto-scroll handler is told last.
     */
    override fun onRefresh() {
        viewModel.refreshShoppingItems()
        lifecycleScope.launch {
            viewModel.onPullToRefresh()
        }
        mailRefresherProvider.getRefresher(
            currentAccountId,
            folder,
            FolderType.SmartFolder.Orders,
            false,
            false
        ).refresh()
        autoScrollHandler?.onFragmentPullToRefresh()
    }

    /**
     * Sets up the toolbar title together with the last sync text for [lastSynced].
     */
    private fun setupListTitle(
        lastSynced: Long = viewModel.lastSynced.value ?: 0
    ) {
        // Hard cast: calling this while detached, or under a host that is not HostActivityApi,
        // throws.
        val activity = activity as HostActivityApi
        if (activity.currentMainFragment is MainFragment) {
            val lastSyncText = mailTimeFormatter.getLastSyncText(lastSynced)
            activity.updateToolbarTitle(getString(R.string.my_orders_title), lastSyncText)
        }
    }

    /**
     * URLUtil.isValidUrl returns false for null, so the non-null assertion runs only on a string;
     * tracking happens only after the launch.
     */
    private fun onCarrierLinkClicked(url: String?, provider: String, shopName: String) {
        if (URLUtil.isValidUrl(url)) {
            customTabsLauncher.launch(url!!, requireActivity())
            viewModel.trackCarrierLinkClick(provider, shopName)
        }
    }

    /**
     * Only OrderData is handled here; returning false tells the tracker this fragment did not
     * consume the item.
     */
    override fun trackItem(trackingData: TrackingData): Boolean {
        if (trackingData is TrackingData.OrderData) {
            viewModel.trackShipmentLogoAndCarrierLinkShownForOrder(trackingData.orderId)
            return true
        }
        return false
    }

    override fun getCurrentFolder(): Folder = folder

    override fun getCurrentAccountId(): Long = viewModel.accountId

    /**
     * Called when the bottom-navigation tab is selected; it refreshes the title and tells the view
     * model about the jump to orders.
     */
    override fun onItemSelected() {
        setupListTitle()
        lifecycleScope.launch {
            viewModel.afterMailtabJumpToOrders()
        }
    }

    /**
     * Reselection can arrive before onCreateView, so the isInitialized check prevents
     * UninitializedPropertyAccessException.
     */
    override fun onItemReselected() {
        if (this::shoppingRecyclerview.isInitialized) {
            shoppingRecyclerview.smoothScrollToPosition(0)
        }
    }

    /**
     * SingleMailItem asks the view model for click data, which comes back through
     * mailItemClickLiveData to openMailView. ShoppingItem with no related uids shows a snackbar;
     * otherwise it tracks and opens a search over those uids. Favorite clicks go straight to the
     * view model. Ad clicks perform the click only when a uuid exists but are always tracked.
     */
    private fun handleShoppingItemClick(shoppingListItemClickListener: ShoppingListItemClickType) {
        when (shoppingListItemClickListener) {
            is ShoppingListItemClickType.SingleMailItem -> {
                viewModel.getMailItemClickData(
                    shoppingListItemClickListener.folderId,
                    shoppingListItemClickListener.mailId
                )
            }
            is ShoppingListItemClickType.ShoppingItem -> {
                if (shoppingListItemClickListener.mailUidsForRelatedSearch.isEmpty()) {
                    showSnackBar(R.string.my_orders_no_related_mails)
                } else {
                    mailModuleTracker.callTracker(
                        currentAccountId,
                        MailTrackerSections.TNT_EVENT_MY_ORDERS_RELATED_MAILS_CLICK,
                        "smartsource=categoryview&smartcategory=tnt"
                    )
                    requireActivity().startActivityForResult(
                        SearchMailActivity.createIntentForOrderList(
                            requireContext(),
                            currentAccountId,
                            getString(R.string.my_orders_related_mails),
                            shoppingListItemClickListener.mailUidsForRelatedSearch
                        ),
                        1234
                    )
                }
            }
            is ShoppingListItemClickType.SingleMailItemFavoriteClick -> {
                viewModel.setFavoriteState(
                    shoppingListItemClickListener.mailId,
                    shoppingListItemClickListener.newFavoriteState
                )
            }
            is ShoppingListItemClickType.OrderInboxAdClick -> {
                (shoppingListItemClickListener.mailListItem as MailListContentItem).uuid?.let {
                    viewModel.performOrderAdItemClick(it)
                }
                viewModel.trackInboxAd(shoppingListItemClickListener.mailListItem, TrackerType.CLICK)
            }
        }
    }

    /**
     * Does nothing when detached; otherwise opens the mail with the ids in clickData.mailsIds as
     * its list, started from the host activity.
     */
    private fun openMailView(clickData: MailItemClickData) {
        activity?.let { activity ->
            activity.startActivityForResult(
                MailViewActivity.createIntent(
                    activity,
                    viewModel.accountId,
                    clickData.clickedMailId,
                    folder,
                    null,
                    null,
                    clickData.mailsIds,
                    OpenedFrom.SHOPPING
                ),
                1234
            )
        }
    }

    /**
     * On every pause the folder visit date is stored and deletions marked by swipes are committed.
     */
    override fun onPause() {
        super.onPause()
        viewModel.updateFolderLastVisitDate(currentFolder)
        viewModel.deleteMarkedGenericOrders()
    }

    /**
     * Zero or fewer actions show nothing. A new bar is built when none exists or the last one is
     * gone; otherwise the visible bar is updated. Example: two quick swipes first show the
     * one-item text, then the same bar switches to the two-item plural.
     */
    @Suppress("MagicNumber")
    private fun showUndoUi(numberOfUndoableActions: Int) {
        if (numberOfUndoableActions > 0) {
            val message = resources.getQuantityString(
                R.plurals.shopping_list_swipe_deleted, numberOfUndoableActions, numberOfUndoableActions
            )
            val undoText = resources.getString(R.string.shopping_list_swipe_restore)

            val isNewBar = undoSnackbar == null || undoSnackbar?.isShownOrQueued == false
            if (isNewBar) {
                undoSnackbar = ColoredSnackbar.make(snackBarContainer, message, Snackbar.LENGTH_LONG)
            }

            undoSnackbar?.let {
                it.setText(message)
                // The action needs a listener to appear; a tap dismisses the bar with
                // DISMISS_EVENT_ACTION, which the callback handles.
                it.setAction(undoText) {
                    // Undo is handled in onDismissed
                }
                // The callback is added only to new bars, so each bar reports its dismissal once.
                // An action tap runs the undo. Any other dismissal, while the fragment is still
                // added, commits the marked deletions, clears the pending list and syncs the
                // Orders folder.
                if (isNewBar) it.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        if (event == DISMISS_EVENT_ACTION) {
                            viewModel.executeUndoableActions()
                        } else if (isAdded) {
                            viewModel.deleteMarkedGenericOrders()
                            viewModel.resetUndoableActions()
                            mailRefresherProvider.getRefresher(
                                currentAccountId,
                                folder,
                                FolderType.SmartFolder.Orders,
                                false,
                                false
                            ).refresh()
                        }
                    }
                })
                it.show()
            }
        }
    }

    /**
     * Row swipe from ShippableSwipeHandler: the item at the holder's position is deleted through
     * the view model, and a missing item does nothing. Only OrderAdShippable items pass a mail
     * type for upsell tracking; the helper decides whether to show the upsell sheet.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
        shoppingListAdapter?.let {
            val shippable = it.getShippableAtPosition(viewHolder.adapterPosition)
            shippable?.let { shippableItem ->
                viewModel.deleteShippable(shippableItem)
                val mailTypeForTracking: String? = if (shippableItem is OrderAdShippable) {
                    shippableItem.mailType
                } else {
                    null
                }

                swipeToUpsellHelper.handleAdsUpsell(currentAccountId, mailTypeForTracking) {
                    showSwipeToUpsellBottomSheetDialogFragment(childFragmentManager)
                }
            }
        }
    }

    /**
     * A PCL banner swipe locks pull-to-refresh so the gesture doesn't also start a refresh.
     */
    override fun onSwipeStarted() {
        pullToRefreshView.lockSwipeToRefreshUntilNextTouchEvent(1)
    }

    /**
     * Completed banner swipe: the current message, if any, is closed through the delegate.
     */
    override fun onSwiped() {
        viewModel.pclMessageLiveData.value?.let {
            pclActionDelegate.executeClose(it)
        }
    }

    /**
     * Releases the pull-to-refresh lock taken in onSwipeStarted and clears any refresh indicator
     * it may have started.
     */
    override fun onSwipeAborted() {
        onSwipeAbortedOrFinished()
    }

    private fun onSwipeAbortedOrFinished() {
        pullToRefreshView.releaseLock()
        pullToRefreshView.isRefreshing = false
    }

    /**
     * Dropping the bar here ties each undo bar to one view's container.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        undoSnackbar = null
    }

    override fun onDestroy() {
        super.onDestroy()
        autoScrollHandler?.onFragmentDestroy()
    }

    /**
     * The auto-scroll state lives in the view model, so the handler created for each new view
     * resumes from it.
     */
    override fun provide() = viewModel.shoppingListAutoScrollHandlerState

    /**
     * Only changes view-model state; the popupState observer then calls showFilterPopup.
     */
    private fun openFilterMenu() {
        viewModel.setFilterMenuStatus(true)
    }

    /**
     * Tracks the open, presets the unread and attachment toggles from the active filters, and
     * anchors the popup at the root view, which requireView() needs to exist.
     */
    private fun showFilterPopup() {
        mailModuleTracker.callTracker(
            viewModel.accountId,
            MailListTrackerSections.OPEN_FILTER_MENU_EVENT,
            "smartcategory=tnt"
        )
        filterMenu.setState(
            viewModel.orderFilters.contains(OrderFilter.UNREAD),
            viewModel.orderFilters.contains(OrderFilter.ATTACHMENTS)
        )
        filterMenu.show(requireView())
    }

    /**
     * This and the next three handlers send the matching bottom-sheet tracking section with the
     * same IAP media code.
     */
    override fun onSwipeToUpsellBottomSheetView() {
        viewModel.trackPixelsForUpsellBottomSheet(
            trackerSection = MailListTrackerSections.BOTTOM_TEASER_UPSELL_VIEW,
            mediaCode = getString(R.string.iap_media_code)
        )
    }

    override fun onSwipeToUpsellBottomSheetUserCancel() {
        viewModel.trackPixelsForUpsellBottomSheet(
            trackerSection = MailListTrackerSections.BOTTOM_TEASER_UPSELL_CANCEL,
            mediaCode = getString(R.string.iap_media_code)
        )
    }

    override fun onSwipeToUpsellBottomSheetDismiss() {
        viewModel.trackPixelsForUpsellBottomSheet(
            trackerSection = MailListTrackerSections.BOTTOM_TEASER_UPSELL_CLOSE,
            mediaCode = getString(R.string.iap_media_code)
        )
    }

    /**
     * Tracks the action, then stops unless IAP upsell is active for the account. A failure of that
     * particular IapLaunchFailure type shows a snackbar, other failures are only logged, and
     * success launches the purchase flow with the returned request.
     */
    override fun onSwipeToUpsellBottomSheetAction() {
        viewModel.trackPixelsForUpsellBottomSheet(
            trackerSection = MailListTrackerSections.BOTTOM_TEASER_UPSELL_ACTION,
            mediaCode = getString(R.string.iap_media_code)
        )
        // Only continue if the IAP upsell is activated for this account.
        if (!swipeToUpsellHelper.isIAPUpsellFeatureActivatedForAccount(currentAccountId)) {
            return
        }
        swipeToUpsellHelper.onUpsellClicked(currentAccountId) { result ->
            result.fold(
                onFailure = {
                    val errorMessage = it.message
                    if (it is IapLaunchFailure.ObfuscatedUuidNotAvailable) {
                        ColoredSnackbar.make(
                            requireView(),
                            R.string.iap_error_user_id_empty,
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else {
                        Timber.w(errorMessage)
                    }
                },
                onSuccess = {
                    inAppPurchaseActivityLauncher.launch(it)
                }
            )
        }
    }

    /**
     * Looks the sheet up by the same tag used to show it, so repeated swipes don't stack a second
     * sheet.
     */
    private fun showSwipeToUpsellBottomSheetDialogFragment(childFragmentManager: FragmentManager) {
        val fragment = childFragmentManager.findFragmentByTag(
            "SwipeToUpsellBottomSheetDialogFragment"
        ) as BottomSheetDialogFragment?
        if (fragment == null) {
            SwipeToUpsellBottomSheetDialogFragment.newInstance()
                .show(
                    childFragmentManager,
                    "SwipeToUpsellBottomSheetDialogFragment"
                )
        }
    }

    /**
     * Argument keys are shared by newInstance and onCreate.
     */
    companion object {
        const val TAG = "ShoppingListFragment"
        const val FOLDER_EXTRA = "folder_key"
        const val ACCOUNT_ID_EXTRA = "account_id_key"

        /**
         * Writes the account id and folder into the caller's bundle and uses that same bundle as
         * the arguments, so the caller's object is changed. Example: newInstance(5, folder, b)
         * leaves b holding account_id_key=5.
         */
        fun newInstance(
            accountId: Long,
            folder: Folder,
            bundle: Bundle
        ): ShoppingListFragment {
            return ShoppingListFragment().apply {
                bundle.putLong(ACCOUNT_ID_EXTRA, accountId)
                bundle.putParcelable(FOLDER_EXTRA, folder)
                arguments = bundle
            }
        }
    }
}
