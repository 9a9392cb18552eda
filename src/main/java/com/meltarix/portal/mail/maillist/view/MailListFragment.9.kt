package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.tracking.MailListTrackerSections.Companion.BOTTOM_TEASER_UPSELL_ACTION
import com.meltarix.portal.tracking.MailListTrackerSections.Companion.BOTTOM_TEASER_UPSELL_VIEW
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmNotUndoableSwipe2DeleteDialog
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailListSwipeHandler
import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallback
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import kotlinx.coroutines.launch
import timber.log.Timber

class MailListFragment :
    Fragment(),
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

    @VisibleForTesting
    internal var binding: MailListFragmentBinding? = null
    private var undoSnackbar: Snackbar? = null
    private var filterMenuItem: MenuItem? = null
    private var selectionTracker: SelectionTracker<Long>? = null
    private var visibleItemTracker: VisibleItemTracker? = null
    private lateinit var inAppPurchaseActivityLauncher : ActivityResultLauncher<IapLaunchRequest>

    @VisibleForTesting
    lateinit var mailListSwipeHandler: MailListSwipeHandler

    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            showListOrEmptyLayout()
        }
    }

    companion object {
        private const val KEY_FOLDER = "MailListFragment.Folder"

        private const val KEY_ACCOUNT_ID = "MailListFragment.AccountId"

        private const val KEY_FOLDER_TYPE = "MailListFragment.FolderType"
        private const val KEY_SEARCH_QUERY = "MailListFragment.SearchQuery"
        private const val KEY_SELECTED_MAIL_REMOTE_UIDS = "MailListFragment.SelectedMailRemoteUids"
        fun newInstance(extras: Bundle): MailListFragment {
            return MailListFragment().apply {
                arguments = extras
            }
        }

        private fun createNeverShowAgainCallback(viewModel: MailListFragmentViewModel): Runnable {
            return Runnable {
                viewModel.directlyDeleteNotUndoableSwipes = true
            }
        }
    }

    /**
     * The account id falls back to the arguments while currentAccountId is still -1, and the !!
     * throws if the fragment was created without arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val accountId = if (currentAccountId == -1L) {
            arguments?.getLong(KEY_ACCOUNT_ID)!!
        } else {
            currentAccountId
        }
        val currentMailList = viewModel.currentMailList

        outState.putLong(KEY_ACCOUNT_ID, accountId)
        outState.putInt(KEY_FOLDER_TYPE, viewModel.folderType.value)

        // Only one list identity is saved: a folder, a search query or the selected remote uids,
        // matching the type of the current list.
        if (currentMailList is FolderRepresentation) {
            outState.putParcelable(KEY_FOLDER, currentFolder)
        } else if (currentMailList is SearchQueryRepresentation) {
            outState.putString(KEY_SEARCH_QUERY, currentMailList.query)
        } else if (currentMailList is OrderRepresentation) {
            outState.putStringArrayList(
                KEY_SELECTED_MAIL_REMOTE_UIDS,
                ArrayList(currentMailList.remoteMailUids)
            )
        } else if (currentMailList == null) {
            arguments?.let {
                val folder = it.getParcelable<Folder>(KEY_FOLDER)
                if (folder != null) {
                    outState.putParcelable(KEY_FOLDER, folder)
                }
            }
        }

        // Selection is written into the same bundle so checked mails survive recreation.
        selectionTracker?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Inbox ad views are disposed before super tears the view down.
        mailListAdapter.disposeDisposableInboxAdViews()
        super.onDestroyView()
        // The observer is removed and view references are nulled so no later adapter change
        // touches a destroyed layout.
        mailListAdapter.unregisterAdapterDataObserver(adapterDataObserver)
        undoSnackbar = null
        binding = null
        selectionTracker = null
        hideFilterPopup()
    }

    /**
     * Returning true consumes the back press, and false leaves it to the host.
     */
    override fun onBackPressed(): Boolean {
        return if (selectionTracker?.hasSelection() == true) {
            // An active selection is cleared first, and the list stays open.
            selectionTracker?.clearSelection() ?: true
        } else if (viewModel.folderType !is FolderType.ImapFolder.Inbox
            && viewModel.folderType !is FolderType.SmartFolder.General
            && viewModel.folderType !is FolderType.Special.UnifiedInbox
        ) {
            // Outside the default folders, back switches to the account's default folder. It
            // returns true at once while the switch finishes in the coroutine.
            lifecycleScope.launch {
                val defaultFolder = viewModel.getDefaultFolder(currentAccountId)
                onMailListSelected(defaultFolder)
                mailListModuleAdapter.setSelectedFolderAndAccountInDrawer(defaultFolder, currentAccountId)
            }
            true
        } else {
            false
        }
    }

    private fun handleInstanceStateBundle(stateBundle: Bundle) {
        // A saved search query marks the restored list as a search result. The !! needs the view
        // binding to exist.
        val isSearchResult = stateBundle.getString(KEY_SEARCH_QUERY) != null
        initializeVisibleItemTrackerIfNecessary(isSearchResult, binding!!.mailListView)
    }

    fun onAccountFolderSelected(
        accountId: Long,
        folder: Folder
    ) {
        // get the current accountId and folder before setting the account
        val oldAccountId = viewModel.accountId
        val oldFolder = viewModel.lastKnownFolder
        viewModel.setAccountIdAndMailListGroup(accountId, folder)
        // The visible item tracker is reset and the change tracked only when the account or folder
        // really changed.
        if (accountId != oldAccountId || oldFolder != folder) {
            visibleItemTracker?.resetState()
            viewModel.setAccountAndFolderAndTrack(accountId, folder, reason = "account change")
        }
    }

    fun onMailListSelected(
        list: MailList
    ) {

        Timber.d("onMailListSelected $list")
        // Any selection belongs to the previous list, so it is dropped.
        selectionTracker?.run {
            if (hasSelection()) {
                clearSelection()
            }
        }
        hideAdFragment()
        viewModel.setList(currentAccountId, list)
        // Only folders reset item tracking. Search and order lists do not.
        if (list is Folder) {
            visibleItemTracker?.resetState()
            viewModel.setAccountAndFolderAndTrack(currentAccountId, list, reason = "folder change")
        }
    }

    override val currentFolder: Folder
        get() {
            // Search or order lists report Folder.Invalid rather than a folder.
            return when (val folder = viewModel.mailList) {
                is Folder -> folder
                else -> Folder.Invalid
            }
        }

    override val currentAccountId: Long
        get() {
            return viewModel.accountId
        }

    internal val hostActivityApi: HostActivityApi?
        get() = getActivity() as? HostActivityApi

    private fun showListOrEmptyLayout() {
        // The empty view depends on mails and ads, while list visibility depends on the raw item
        // count. The two checks can disagree.
        val isListEmpty = mailListAdapter.isListEmptyOfMailsAndAds
        binding?.apply {
            mailListEmptyView.visibility = if (isListEmpty) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the list's place in the layout.
            mailListView.visibility = if (mailListAdapter.itemCount == 0) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun setFilterMenuIcon(hasActiveFilters: Boolean) {
        filterMenuItem?.setIcon(if (hasActiveFilters) R.drawable.ic_filter_active else R.drawable.ic_filter_flat)
    }

    @VisibleForTesting
    internal fun setupSwipeToDelete() {
        val isSwipeEnabledFolder = viewModel.isSwipeEnabledFolder
        mailListSwipeHandler.setEnabled(isSwipeEnabledFolder)
        binding?.pclSwipeLayout?.setSwipeEnabled(isSwipeEnabledFolder)
    }

    private fun showUndoUi(undoQueueSize: Int) {
        // A size of zero or less shows nothing.
        if (undoQueueSize > 0) {
            val msg = resources.getQuantityString(R.plurals.mail_list_swipe_deleted, undoQueueSize, undoQueueSize)
            val undoAction = resources.getString(R.string.mail_list_swipe_restore)
            // A snackbar already shown or queued is reused with updated text. A new one is made
            // only when none exists or it was dismissed.
            if (undoSnackbar == null || undoSnackbar?.isShownOrQueued == false) {
                undoSnackbar = ColoredSnackbar.make(binding!!.mailListSnackbarContainer, msg, Snackbar.LENGTH_LONG)
            }
            undoSnackbar?.let {
                 it.setText(msg)
                 // The empty action only makes the restore button appear. Undo runs from
                 // onDismissed when the dismiss event is DISMISS_EVENT_ACTION.
                 it.setAction(undoAction){}
                 it.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                        if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
                            viewModel.executeUndoableActions()
                        } else if (isAdded) {
                            viewModel.resetUndoableActions()
                        }
                    }
                })
                it.show()
            }
        }
    }

    private fun onUndoableSwipeConfirm(mailId: Long) {
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        val confirmNotUndoableSwipe2DeleteDialog = ConfirmNotUndoableSwipe2DeleteDialog
            .newInstance(
                context = requireContext(),
                mailId = mailId,
                neverShowAgainCallback = createNeverShowAgainCallback(viewModel)
            )
        // The dialog transaction goes on the back stack, so back removes the dialog.
        transaction.addToBackStack(null)
        confirmNotUndoableSwipe2DeleteDialog.show(transaction, "ConfirmNotUndoableSwipe2DeleteDialog")
    }

    override fun swipeConfirmed(mailId: Long) {
        viewModel.deleteMails(setOf(mailId))
        // A deleted mail must not stay in the selection.
        selectionTracker?.selection?.removeAll { id: Long -> id == mailId }
    }

    override fun abortDeletion(mailId: Long) {
        // The full refresh redraws the swiped row back in place.
        mailListAdapter.notifyDataSetChanged()
        hideDeleteConfirmationOverlayOnMailItem()
    }

    private fun isValidInboxAdItem(mailListItem: MailListItem): Boolean {
        // These three item types count as inbox ads.
        return mailListItem is MailListInboxAdItem || mailListItem is MailListGoogleInboxAdItem || mailListItem is MailListCriteoInboxAdItem
    }

    override fun onSwipeToUpsellBottomSheetView() {
        viewModel.trackPixelsForUpsellBottomSheet(
            BOTTOM_TEASER_UPSELL_VIEW,
            getString(R.string.iap_media_code)
        )
    }

    /**
     * The action pixel is tracked before the feature check, so it is recorded even when the upsell
     * is not active for the account.
     */
    override fun onSwipeToUpsellBottomSheetAction() {
        viewModel.trackPixelsForUpsellBottomSheet(
            BOTTOM_TEASER_UPSELL_ACTION,
            getString(R.string.iap_media_code)
        )

        if (!swipeToUpsellHelper.isIAPUpsellFeatureActivatedForAccount(viewModel.accountId)) {
            return
        }

        swipeToUpsellHelper.onUpsellClicked(viewModel.accountId) { result ->
            result.onSuccess { intent ->
                inAppPurchaseActivityLauncher.launch(intent)
            }
            // Only the missing id failure tells the user. Other failures are just logged.
            result.onFailure { error ->
                when (error) {
                    is IapLaunchFailure.ObfuscatedUuidNotAvailable ->
                        ColoredSnackbar.make(
                            requireView(),
                            R.string.iap_error_user_id_empty,
                            Snackbar.LENGTH_LONG
                        ).show()
                    else -> Timber.w(error.message)
                }
            }
        }
    }
}
