package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.view.adapter.HeaderItemDecoration
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailListSwipeHandler
import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallback
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hosts the mail list view. Its state comes from viewModel and fragmentsSharedViewModel, and it
 * takes callbacks from dialogs, ads, swipes and PCL actions.
 */
class MailListFragment : Fragment(),
    FolderIdProvider,
    AccountIdProvider,
    OnBackPressedListener,
    OnConfirmUndoableSwipe,
    BottomNavigationBarListener,
    SwipeToUpsellBottomSheetDialogFragmentListener,
    VisibleItemCallback,
    PCLActionCallback,
    PCLActionExectutedCallback,
    ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener,
    ChooseFolderDialogFragment.OnFolderChosenInterface,
    MailListActionModeCallback.OnActionModeClosed,
    AdFragment.AdFragmentCallback,
    SpotLightClickListeners,
    StoragePermissionRevokedDialogActionListeners,
    MailSwipeHandlerCallback {

    private var lastMailListAdConfiguration: MailListAdConfiguration? = null

    private var mailListSwipeHandler: MailListSwipeHandler? = null

    var binding: MailListFragmentBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if binding is null, so it must be assigned before this runs. Later callbacks
        // re-read this.binding instead, because the field can be cleared while they are still
        // registered.
        val binding = this.binding!!
        binding.swipeContainer.setOnRefreshListener {
            // Uses the fragment's scope, not the view's, so a refresh outlives the view and is
            // cancelled only when the fragment is destroyed.
            lifecycleScope.launch {
                refreshMailList(this@MailListFragment)
            }
        }

        pclActionDelegate = PCLActionDelegate(
            mailListModuleAdapter.pclProvider,
            mailListModuleAdapter.mailPclActionExecutor,
            this,
            this,
            UriBuilderWrapper()
        )

        mailListAdapter.registerAdapterDataObserver(
            adapterDataObserver
        )

        binding.mailListView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(HeaderItemDecoration(mailListAdapter, 0))
            adapter = mailListAdapter

            // disable change-animations
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        binding.pclSwipeLayout.setSwipeListener(pclSwipeListener)

        // LiveData delivers to an observer only once its owner is at least STARTED, so the current
        // value is applied now. observe() will deliver the same value again, so handleMailsUpdate
        // must accept repeats.
        viewModel.mailsUpdateLiveData.value?.let(::handleMailsUpdate)
        viewModel.mailsUpdateLiveData.observe(viewLifecycleOwner) {
            handleMailsUpdate(it)
        }


        binding.mailListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because a LinearLayoutManager is set on this list above.
                viewModel.listScrolled(
                    dy,
                    (binding.mailListView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition(),
                    mailListAdapter.itemCount
                )
            }
        })

        // Runs after the adapter and layout manager are set on the list.
        initSelectionTrackerAndObserver(binding.mailListView, savedInstanceState)

        mailListSwipeHandler = MailListSwipeHandler(requireContext(), this@MailListFragment)
        // The swipe handler is kept in a field as well as passed to ItemTouchHelper.
        ItemTouchHelper(mailListSwipeHandler!!).attachToRecyclerView(this.binding?.mailListView)

        binding.mailListEmptyView.setOnClickListeners(mailListItemActions)

        viewModel.showToastLiveData.observe(viewLifecycleOwner) {
            // Any other value is ignored.
            if (it.contentIfNotHandled == 123) {
                Toast.makeText(
                    requireContext().applicationContext,
                    R.string.toast_no_more_mails,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        viewModel.undoablesLiveData.observe(viewLifecycleOwner) {
            showUndoUi(it.size)
        }

        viewModel.undoableSwipeConfirmDialogLiveData.observe(viewLifecycleOwner) {
            onUndoableSwipeConfirm(it)
        }

        viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.observe(viewLifecycleOwner) {
            showDeleteConfirmationOverlayOnMailItem(it)
        }

        viewModel.lastSyncLiveData.observe(viewLifecycleOwner) {
            updateListTitle()
        }

        // Collection is tied to the view lifecycle. It ends when the view is destroyed but keeps
        // running while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shouldScrollToTop.collect(ShouldScrollToTopCollector(this@MailListFragment, binding))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled on every stop and restarted on every start, so
            // repeatedMailListSetup runs again each time the view returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                repeatedMailListSetup(this@MailListFragment, binding)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showRefreshIndicatorFlow.collect(ShowRefreshIndicatorCollector(this@MailListFragment, binding))
        }

        binding.newMailButton.setOnClickListener {
            viewModel.startMailCompose(requireActivity(), currentAccountId)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedAccountId.collect(SelectedAccountCollector(this@MailListFragment))
        }

        viewModel.folderFilterLiveData.observe(viewLifecycleOwner) { filters ->
            setFilterMenuIcon(filters.isNotEmpty())
        }

        viewModel.popupState.observe(viewLifecycleOwner) { show ->
            if (show) {
                showFilterPopup()
            } else {
                hideFilterPopup()
            }
        }

        viewModel.categoriesHeaderLayoutIsExpanded.observe(
            viewLifecycleOwner,
            CategoriesHeaderExpandedObserver(
                binding
            )
        )

        viewModel.pclActionDelegateLiveData.observe(viewLifecycleOwner) {
            it?.let {
                pclActionDelegate.setShown(it)
            }
        }

        viewModel.pclMessage.observe(viewLifecycleOwner) {
            handlePclMessage(it)
        }

        viewModel.adConfigurationPairLiveData.observe(viewLifecycleOwner) { adConfiguration ->
            if (lastMailListAdConfiguration != adConfiguration) {
                Timber.d("onAdConfigurationChanged %s", adConfiguration)

                val adsAllowed = viewModel.areAdsAllowedForSelectedFolder(viewModel.folderType)
                prepareAdFragmentForFolder(adsAllowed)

                // Ads show here only when the folder allows them and the configuration carries no
                // inbox ads. For example, containsInboxAds = true with adsAllowed = true prepares
                // the ad fragment but displays nothing.
                val shouldDisplay = !adConfiguration.containsInboxAds && adsAllowed
                if (shouldDisplay) {
                    displayAdFragment(adConfiguration.adPlacementLocation)
                }

                // Recorded even when nothing was displayed, so the same configuration is not
                // handled twice.
                lastMailListAdConfiguration = adConfiguration
            }
        }

        viewModel.interstitialEventLiveData.observe(viewLifecycleOwner) {
            when (it) {
                InterstitialEvent.Display -> onInterstitialDisplay()
                InterstitialEvent.Dismiss -> onInterstitialDismiss()
                InterstitialEvent.LoadFailed -> onInterstitialFailedToLoad()
                else -> Unit
            }
        }

        viewModel.showSpotLightLiveData.observe(viewLifecycleOwner) {
            handleSpotlight(it.contentIfNotHandled, binding)
        }

        with(binding.categoriesHeaderLayout) {
            setOnExpandClickListener(CategoriesExpandClickListener(binding, this, this@MailListFragment))

            setOnSortByCategoriesStateChangeListener { isEnabled ->
                val labelTracking = oneInboxTextProvider.getOneInboxTrackingText(labelText)
                val statusTracking = trackingParameter
                val oneInBoxTracking = labelTracking + statusTracking
                onOneInboxChangedInternal(isChecked = isEnabled)

                // Enabling always expands the header. Disabling leaves the expanded state as it
                // is.
                if (isEnabled) {
                    setState(isExpanded = true)
                }
                lifecycleScope.launch {
                    onOneInboxTrackingChanged(isEnabled, this@MailListFragment, oneInBoxTracking)
                }
            }
        }

        fragmentsSharedViewModel.mailSentEventLiveData.observe(viewLifecycleOwner) {
            // If the binding was already cleared, the event is dropped, including the review flow.
            this.binding?.let { binding ->
                ColoredSnackbar.make(
                    binding.mailListSnackbarContainer,
                    it.message,
                    Snackbar.LENGTH_LONG
                ).show()

                // The review flow starts only after a successful send and only when the module
                // adapter allows it.
                if (mailListModuleAdapter.shouldStartInAppFlow() && it.isSuccess) {
                    launchInAppReviewFlow()
                }
            }
        }

        fragmentsSharedViewModel.localPCLWorkLiveData.observe(viewLifecycleOwner) {
            // A null value counts as false.
            if (it == true) {
                viewModel.refreshPCl(viewModel.folderType, viewModel.accountId)
            }
        }

        fragmentsSharedViewModel.accountIdLiveData.observe(viewLifecycleOwner) { (accountId, folderId) ->
            if (viewModel.selectedAccountId.value != accountId) {
                viewModel.setAccountIdAndMailListGroup(accountId, folderId)
            }
        }

        fragmentsSharedViewModel.folderClearedLiveData.observe(viewLifecycleOwner) {
            mailListAdapter.hideEmptyButton()
        }

        fragmentsSharedViewModel.oneInboxActivatedLiveData.observe(viewLifecycleOwner) {
            viewModel.enableOneInbox(it)
        }

        fragmentsSharedViewModel.uppLayerMadeVisible.observe(viewLifecycleOwner) {
            removePotentialSpotlight()
        }

        fragmentsSharedViewModel.threeWaySpamRemoved.observe(viewLifecycleOwner, ThreeWaySpamObserver(viewModel))

        // Saved state takes precedence. Arguments are used only when there is no saved state, such
        // as on first creation.
        val bundle = savedInstanceState ?: arguments

        if (bundle != null) {
            handleInstanceStateBundle(bundle)
        }

        initializeAdFragment()

        showLoginWizardReminder(accountId = viewModel.accountId)

        setSortByCategoriesText()

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished handler when a newer value arrives, so only the
            // latest visibility is applied.
            viewModel.categoriesHeaderVisible.collectLatest {
                it.categoriesHeaderVisibleChanged(this@MailListFragment, it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Same as above: a newer value cancels the previous handler.
            viewModel.oneInboxToggleGreenDotVisible.collectLatest {
                it.oneInboxToggleGreenDotChanged(this@MailListFragment, it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.oneInboxSwitchFlow.collect(OneInboxSwitchCollector(this@MailListFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.smartInboxPermissionSnackbar.collect(
                SmartInboxPermissionCollector(this@MailListFragment)
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.folderChangedFlow.collect(FolderChangedCollector(this@MailListFragment))
        }
    }
}
