package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.ui.MailListFilterMenu
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallback
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import kotlinx.coroutines.launch

class MailListFragment : Fragment( ), FolderIdProvider, AccountIdProvider, OnBackPressedListener, OnConfirmUndoableSwipe, BottomNavigationBarListener, SwipeToUpsellBottomSheetDialogFragmentListener, VisibleItemCallback, PCLActionCallback, PCLActionExectutedCallback, ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener, ChooseFolderDialogFragment.OnFolderChosenInterface, MailListActionModeCallback.OnActionModeClosed, AdFragment.AdFragmentCallback, SpotLightClickListeners, StoragePermissionRevokedDialogActionListeners, MailSwipeHandlerCallback {

    private var binding: MailListFragmentBinding? = null

    private var filterMenu: MailListFilterMenu? = null
    private var filterMenuItem: MenuItem? = null

    /**
     * Selection queries go to the view model. Only count() reads the adapter. A getCount() of zero
     * is taken as an empty selection.
     */
    private val mailSelector: MailSelectorInterface = object : MailSelectorInterface {
        override fun getCount(): Int = viewModel.count()

        override fun count(): Int = mailListAdapter.count()

        override fun isSelected(id: Long): Boolean = viewModel.isSelected(id)

        override fun isSelected(mailListItem: MailListItem): Boolean = viewModel.isSelected(mailListItem)

        override fun canBeSelectedAllNotDeleted(): Boolean = viewModel.canBeSelectedAllNotDeleted()

        override fun canBeSelectedAllNotRead(): Boolean = viewModel.canBeSelectedAllNotRead()

        override fun canBeSelectedAllNotStarred(): Boolean = viewModel.canBeSelectedAllNotStarred()

        override fun selectAll(folder: Folder, accountId: Long) = viewModel.selectAll(folder, accountId, mailListAdapter.getItemCount())

        override fun reset() = viewModel.reset()

        override fun onSelectStateChanged(directUserInteraction: Boolean?) {
            // Every selection change clears this flag, so it has to be set again after any manual
            // change.
            viewModel.setSelectionCanBePopulatedContainingRemoteSearchResult(false)

            // An empty selection closes the action mode rather than showing it with a count of
            // zero.
            if (getCount() == 0) {
                viewModel.closeActionMode(mailListActionMode)
            } else {
                // show the actionMode after a selection of folder changes
                viewModel.showOrUpdateActionMode(
                    mailListActionMode,
                    getCount(),
                    viewModel.uiCtx?.mailboxMetaData?.accountUiData ?: return
                )
            }
        }
    }

    /**
     * Lazy because it reads the context. The host must implement MailListActionsDelegate, or this
     * cast throws on first use.
     */
    private val actionHandler: MailListActionHandler by lazy {
        MailListActionHandler(mailSelector, (context as MailListActionsDelegate)::onConfirmBatchAction)
    }

    private val mailListActionMode: MailListActionMode by lazy {
        MailListActionMode(mailSelector, this)
    }


    /**
     * Uses binding!!, so it may only be called while the view exists.
     */
    private fun handleMailsUpdate(mailListAdapterUpdate: MailListAdapterUpdate) = binding!!.run {
        categoriesHeaderLayout.setNewOneInboxMails(mailListAdapterUpdate.newOneInboxMails())
        // The last flag is true only when the categories header is expanded, OneInbox is active
        // for the account and the folder is the General smart folder. The lambda then switches
        // between the list and the empty layout.
        mailListAdapter.updateMails(
            mailListAdapterUpdate,
            viewModel.categoriesHeaderLayoutIsExpanded.value == true &&
                    viewModel.isOneInboxFeatureActivatedForAccount()
                    && (viewModel.folderType is FolderType.SmartFolder.General)
        ) {
            showListOrEmptyLayout()
        }

        mailListAdapter.isStarSupported = viewModel.isStarSupported()

        updateListTitle()

        setEmptyViewData()

        filterSelectedMailIds(mailListAdapterUpdate.newListItems)

        if (mailListAdapterUpdate.containsAds) {
            hideAdFragment()
        }

        // Makes onPrepareOptionsMenu recompute the filter button for the new list.
        if (hasOwnOptionsMenu()) {
            activity?.invalidateOptionsMenu()
        }

        // The overlay is hidden only when no item is waiting for confirmation.
        viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.value?.let {
            showDeleteConfirmationOverlayOnMailItem(it)
        } ?: hideDeleteConfirmationOverlayOnMailItem()

        val searchCriteria = viewModel.currentMailList as? SearchQueryRepresentation

        // Search tracking fires only for a non-empty query. It sends an event plus a counter built
        // from the query and the number of new list items.
        searchCriteria?.let {
            if (!TextUtils.isEmpty(it.query)) {
                trackerHelper.callTracker(
                    getCurrentAccountId(),
                    MailListTrackerSections.SEARCH_RESULTS_EVENT,
                )
                val counterString = MailListTrackerHelper.searchResultsLabel(it.query, mailListAdapterUpdate.newListItems.size)
                trackerHelper.callTracker(getCurrentAccountId(), MailListTrackerSections.SEARCH_RESULTS_COUNTER, counterString)
            }
        }
    }


    private fun setEmptyViewData() {
        binding!!.run {
            // A null list gets the same empty view as a plain folder.
            when (val currentMailList = viewModel.currentMailList) {
                is FolderRepresentation, null -> {
                    val data = EmptyViewData.fromFolderType(viewModel.folderType, viewModel.isOneInboxFeatureActivatedForAccount())
                    mailListEmptyView.setEmptyViewData(data)
                }
                is OrderRepresentation -> mailListEmptyView.setEmptyViewData(EmptyViewData.forOrderMails())
                is SearchQueryRepresentation -> {
                    val data = EmptyViewData.forSearch(currentMailList.query)
                    mailListEmptyView.setEmptyViewData(data, true)
                }
            }
        }
    }

    private fun handlePclMessage(pclMessage: PCLMessage?) {
        val currentMailList = viewModel.currentMailList
        // PCL messages apply only to folder lists. Search and order lists leave the PCL layout
        // untouched.
        if (currentMailList is FolderRepresentation) {

            val wasPclMessageShown = binding!!.pclSwipeLayout.visibility == View.VISIBLE

            if (pclMessage != null) {
                // Type 1 goes to the big message view and does not change the swipe layout's
                // visibility.
                if (pclMessage.type == 1) {
                    displayBigPclMessage(pclMessage)
                } else {
                    // For excluded folders the swipe layout keeps its previous visibility.
                    if (viewModel.shouldExcludePClForFolder().not()) {
                        binding?.pclSwipeLayout?.visibility = View.VISIBLE
                        binding?.pclItem?.setPCLMessage(pclActionDelegate, pclMessage, null)
                    }
                }
            } else {
                // Hiding also resets the swipe state, so a half-swiped item does not reappear.
                binding?.pclSwipeLayout?.run {
                    visibility = View.GONE

                    resetSwipeState()
                }
            }

            val isPclMessageShown = binding!!.pclSwipeLayout.visibility == View.VISIBLE

            // The spotlight is re-evaluated only when the PCL visibility actually changed, 200 ms
            // later.
            if (wasPclMessageShown != isPclMessageShown) {
                // trigger a spotlight update
                binding!!.pclSwipeLayout.postDelayed({ viewModel.shouldDisplaySpotLight() }, 200)
            }
        }
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Local copy so the mutable property can be smart-cast.
        val filterMenuItem = filterMenuItem
        if (filterMenuItem != null && filterMenu != null) {
            filterMenuItem.isVisible = viewModel.shouldFilterButtonBeVisible()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Without an own menu nothing is inflated and filterMenuItem stays null, which makes
        // onPrepareOptionsMenu a no-op.
        if (hasOwnOptionsMenu()) {
            inflater.inflate(R.menu.mail_list_menu, menu)
            val menuItem = menu.findItem(R.id.mail_list_menu_filter)
            menuItem?.let {
                it.isVisible = viewModel.shouldFilterButtonBeVisible()
                this.filterMenuItem = it
                // A null filter list counts as no active filters.
                val hasActiveFilters = viewModel.folderFilterLiveData.value?.isNotEmpty() ?: false
                setFilterMenuIcon(hasActiveFilters)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.mail_list_menu_search -> {
                mailListModuleAdapter.startSearchActivity(activity, viewModel.accountId)
                true
            }
            R.id.mail_list_menu_filter -> {
                openFilterMenu()
                true
            }
            else -> if (viewModel.onActionItemClicked(actionHandler, mailListActionMode, mailSelector, getCurrentAccountId(), getCurrentFolder(), item)) {
                true
            } else {
                super.onOptionsItemSelected(item)
            }
        }


    private fun openFilterMenu() {
        trackerHelper.callTracker(
            viewModel.accountId,
            MailListTrackerSections.OPEN_FILTER_MENU_EVENT,
            "foldername=" + MailListTrackerHelper.folderTypeToPixelLabel(viewModel.folderType, viewModel.accountId),
        )
        viewModel.setFilterMenuStatus(true)
    }


    private fun onOneInboxChangedInternal(
        isOneInboxActivated: Boolean,
        triggeredByUser: Boolean = true,
        accountUuid: String = viewModel.getAccountUuid(),
    ) {
        // Only user-triggered changes are persisted. This happens before the account check, so
        // changes for other accounts are saved too.
        if (triggeredByUser) {
            viewModel.onOneInboxChange(isOneInboxActivated, accountUuid)
        }
        // We received an event from a different account, we have nothing to do here.
        if (accountUuid != viewModel.getAccountUuid()) return
        setSortByCategoriesText()

        viewModel.refreshMailList()

        // Runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.setOneInboxState(isOneInboxActivated, triggeredByUser)
        }
    }


    companion object {

        fun newInstance(extras: Bundle): MailListFragment {
            val mailListFragment = MailListFragment()
            // Extras are stored as arguments, which the framework restores when it recreates the
            // fragment.
            mailListFragment.arguments = extras
            return mailListFragment
        }

        private fun createNeverShowAgainCallback(viewModel: MailListFragmentViewModel): Runnable {
            // Once run, the flag stays true for this view model. Nothing shown here resets it.
            return Runnable { viewModel.directlyDeleteNotUndoableSwipes = true }
        }
    }
}
