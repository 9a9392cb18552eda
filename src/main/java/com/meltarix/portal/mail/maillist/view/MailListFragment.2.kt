package com.meltarix.portal.mail.maillist.view

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.model.Folder
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallback
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import kotlinx.coroutines.runBlocking

/**
 * This is the fragment for displaying the mail list.
 */
@SuppressWarnings("TooManyFunctions")
class MailListFragment :
    Fragment(),
    FolderIdProvider,
    AccountIdProvider,
    BottomNavigationBarListener,
    SwipeToUpsellBottomSheetDialogFragmentListener,
    VisibleItemCallback,
    PCLActionCallback,
    PCLActionExectutedCallback,
    ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener,
    ChooseFolderDialogFragment.OnFolderChosenInterface,
    AdFragment.AdFragmentCallback,
    StoragePermissionRevokedDialogActionListeners,
    MailSwipeHandlerCallback,
    OnBackPressedListener,
    MailListActionModeCallback.OnActionModeClosed,
    OnConfirmUndoableSwipe,
    SpotLightClickListeners {
    companion object {
        /**
         * The given extras become the fragment arguments as they are.
         */
        fun newInstance(extras: Bundle): MailListFragment {
            val fragment = MailListFragment()
            fragment.arguments = extras
            return fragment
        }

        /**
         * Kept in the companion so the Runnable holds only the view model, not the fragment. It
         * only ever switches the flag on.
         */
        private fun createNeverShowAgainCallback(viewModel: MailListFragmentViewModel): Runnable {
            return Runnable { viewModel.setDirectlyDeleteNotUndoableSwipes(true) }
        }
    }

    /**
     * These lateinit fields must be assigned before the fragment uses them; earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trackerHelper: Tracker

    lateinit var mailListModuleAdapter: MailListModuleAdapter

    lateinit var customTabsLauncher: CustomTabsLauncher

    private val fragmentsSharedViewModel: FragmentsSharedViewModel by activityViewModels()

    /**
     * Click handlers dereference this with !!, so they must only fire while the view exists.
     */
    var binding: MailListFragmentBinding? = null
        private set

    private var actionMode: androidx.appcompat.view.ActionMode? = null

    private val mailListActionMode: MailListActionMode =
        object : MailListActionMode() {
            override fun closeActionModeIfOpen(finishActionMode: Boolean) {
                // Selection callbacks can still arrive after the fragment is detached; without
                // this guard the activity access would do nothing or throw.
                if (isAdded) {
                    if (finishActionMode) {
                        actionMode?.finish()
                    }
                    // The reference is cleared even when the mode is not finished, so the next
                    // refreshActionMode starts a fresh action mode instead of reusing a dead one.
                    actionMode = null
                    activity?.invalidateOptionsMenu()
                }
            }

            override fun refreshActionMode() {
                if (!isAdded) {
                    return
                }
                // The host must be an AppCompatActivity, or this cast throws. Without a support
                // action bar no action mode is started at all.
                val openActionMode = requireActivity() as AppCompatActivity
                if (openActionMode.supportActionBar == null) {
                    return
                }
                // Only one action mode exists at a time. It is created on the first refresh, and
                // the bottom components animate out only then, not on every refresh.
                if (actionMode == null) {
                    val callback =
                        MailListActionModeCallback(
                            requireActivity(),
                            mailSelector,
                            this,
                            this@MailListFragment,
                            viewModel.folderType is FolderType.ImapFolder.Spam,
                        )
                    actionMode =
                        (requireActivity() as AppCompatActivity).startSupportActionMode(
                            callback,
                        )
                    animateBottomComponentsOut()
                }
                actionMode?.apply {
                    invalidate()
                    this.menu?.apply {
                        // An empty menu is left untouched; prepareMenu runs only once the menu
                        // holds at least one item.
                        if (this.size() >= 1) {
                            viewModel.prepareMenu(mailSelector, this)
                        }
                    }
                }
            }

            @Suppress("DEPRECATION")
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return viewModel.onActionItemClicked(
                    actionHandler,
                    this,
                    mailSelector,
                    currentAccountId,
                    currentFolder,
                    item,
                )
            }
        }

    private val mailListItemActions: MailListItemActions =
        object : MailListItemActions() {
            override fun itemClicked(
                mailListUIItem: MailListItem,
                adapterPosition: Int,
            ) {
                // There is no else branch, so MailListCriteoInboxAdItem and any other item type do
                // nothing on click.
                when (mailListUIItem) {
                    is MailListInboxAdItem,
                    is MailListGoogleInboxAdItem,
                    -> {
                        // Both ad types are expected to be MailListContentItem, or this cast
                        // throws. binding!! requires the view to still exist.
                        mailListModuleAdapter.handleAdClick(
                            mailListUIItem as MailListContentItem,
                            viewModel.folderType,
                            requireActivity(),
                            binding!!.mailListSnackbarContainer,
                        )
                        viewModel.trackInboxAd(mailListUIItem, TrackerType.CLICK)
                    }
                    is MailListMailItem -> {
                        // Null when the mail has no pgpType, and that null is passed on unchanged.
                        val isPgpMail =
                            mailListUIItem.pgpType?.let { it.contains("pgp/inline") || it.contains("pgp/mime") }

                        // Compared with true because the result is nullable; null counts as no.
                        // The activation dialog takes precedence over the drafts check below.
                        if (viewModel.shouldShowActivatePgpDialog(
                                mailListUIItem.accountId,
                                isPgpMail,
                            ) == true
                        ) {
                            mailListModuleAdapter.showActivatePGPOnMobileDialogFragment(
                                mailListUIItem.accountId,
                                mailListUIItem.id,
                                Folder.ImapFolder(mailListUIItem.folderId),
                                context,
                                parentFragmentManager,
                            )
                        } else if (viewModel.shouldShowPgpOnDraftsNotSupported(
                                isPgpMail,
                            ) == true
                        ) {
                            GenericDialogFragment
                                .newInstance(
                                    R.string.pgp_draft_message_edit_dialog_title,
                                    R.string.pgp_draft_message_edit_dialog_message,
                                    android.R.string.ok,
                                    0,
                                    true,
                                    requireContext(),
                                )
                                .show(parentFragmentManager, "GenericDialogFragment")
                        } else {
                            viewModel.mailListItemClicked(
                                mailListUIItem as MailListContentItem,
                                requireActivity(),
                                binding!!.mailListSnackbarContainer,
                            )
                        }
                    }
                    is MailListVirtualFolderItem -> viewModel.mailListFolderItemClicked(mailListUIItem)
                }
            }

            override fun itemLongPressed(mailListUIItem: MailListMailItem, adapterPosition: Int) {
                // Long press and checking both only add to the selection; neither deselects.
                selectionTracker?.setItemsSelected(listOf(mailListUIItem.id), true)
            }

            override fun itemStarredClicked(mailListUIItem: MailListMailItem, starred: Boolean) {
                viewModel.trackItemStarClick(mailListUIItem)
                viewModel.toggleStar(mailListUIItem.accountId, mailListUIItem.id, starred)
            }

            override fun itemChecked(mailListUIItem: MailListMailItem, position: Int) {
                selectionTracker?.setItemsSelected(listOf(mailListUIItem.id), true)
            }

            override fun loadMoreClicked() {
                viewModel.trackLoadMore()
                // The tap is tracked before the connectivity check, so offline taps are counted
                // too. Without a context the toast is skipped, but the load is still not started.
                if (!viewModel.isConnectedToInternet()) {
                    context?.applicationContext?.run {
                        Toast.makeText(this, R.string.toast_no_connection, Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                viewModel.loadMoreMails(true)
            }

            override fun inboxAdDisplayed(mailListItem: MailListItem) {
                val adUuid =
                    when (mailListItem) {
                        is MailListInboxAdItem -> mailListItem.uuid
                        is MailListGoogleInboxAdItem -> mailListItem.uuid
                        is MailListCriteoInboxAdItem -> mailListItem.uuid
                        else -> null
                    }
                // Items without a uuid, or of other types, are not tracked. The displayed and VIEW
                // events are always sent together.
                adUuid?.let {
                    viewModel.trackInboxAdDisplayed(it)
                    viewModel.trackInboxAd(mailListItem, TrackerType.VIEW)
                }
            }

            override fun onEmptyFolderClicked() {
                val dialogFragment =
                    EmptyFolderConfirmationDialog.newInstance(
                        viewModel.accountId,
                        viewModel.folderType,
                        requireContext(),
                    )
                dialogFragment.show(childFragmentManager, "dialog_empty_trash")
            }

            override fun onChangeExpiryDateClicked() {
                // Only valid while the current mail list is a Folder; for any other type the cast
                // throws.
                val folder = viewModel.mailList as Folder
                viewModel.trackFolderManagementClick()
                startActivity(
                    mailListModuleAdapter
                        .getFolderManagementActivityIntent(requireActivity(), viewModel.accountId, folder),
                )
            }

            override fun onAttachmentItemClicked(
                attachmentId: Long,
                mailId: Long,
            ) {
                viewModel.trackAttachmentClick()
                startActivity(
                    mailListModuleAdapter.getAttachmentGalleryIntent(
                        attachmentId,
                        mailId,
                        viewModel.accountId,
                    ),
                )
            }

            override fun inboxAdTrustedBrandClicked(currentItem: MailListInboxAdItem) {
                val optOutUri = currentItem.optOutUri
                // An empty opt-out URI opens nothing.
                if (optOutUri.isNotEmpty()) {
                    val openUriIntent = Intent(Intent.ACTION_VIEW, Uri.parse(optOutUri))
                    requireContext().startActivity(openUriIntent)
                }
            }

            override fun onLoadImageFailed(mailListItem: MailListItem) {
                val accountId = viewModel.accountId
                // Only mail items with a uuid are expected here; any other item or a null uuid
                // throws.
                trackerHelper.callTracker(
                    accountId,
                    MailListTrackerSections.FAIL_PGA_IMAGES_LOAD_EVENT,
                    "mailid=${mailListModuleAdapter.parseMailId((mailListItem as MailListMailItem).uuid!!)}",
                )
            }

            override fun onAllImagesLoadedSuccessfully(mailListItem: MailListItem) {
                val accountId = viewModel.accountId
                trackerHelper.callTracker(
                    accountId,
                    MailListTrackerSections.ALL_PGA_IMAGES_LOADED_EVENT,
                    "mailid=${mailListModuleAdapter.parseMailId((mailListItem as MailListMailItem).uuid!!)}",
                )
            }

            override fun onAdImageClicked(
                mailListUIItem: MailListItem,
                inboxAdImage: InboxAdImage,
                imagePosition: Int,
            ) {
                viewModel.trackImageClick(inboxAdImage.measurePoints)
                customTabsLauncher.launch(inboxAdImage.clickUrl, requireActivity())
                viewModel.trackInboxAd(mailListUIItem, TrackerType.CLICK, imagePosition)
            }

            override fun onDiscountOfferClicked(mailListItem: MailListItem) {
                // indexOf gives -1 once the item has left the list. Tracking runs only if the
                // adapter returns data for the position it was given.
                val itemPosition = mailListAdapter.mailList.indexOf(mailListItem)
                val trackingData = mailListAdapter.getPGATrackingData(itemPosition)
                if (trackingData != null) {
                    viewModel.trackDiscountOfferClickInPGAMail(trackingData)
                }
            }
        }

    /**
     * Null when the tracker does not implement the interface. Because it is lazy, trackerHelper
     * must be assigned before the first access.
     */
    private val mailModuleTracker: MailModuleTrackerInterface? by lazy {
        trackerHelper as? MailModuleTrackerInterface
    }

    private val pclSwipeListener: SwipeToDismissLayout.SwipeListener =
        object : SwipeToDismissLayout.SwipeListener {
            override fun onSwipeStarted() {
                handleSwipeStarted()
            }

            override fun onSwiped() {
                // Closing happens only while a PCL message is present; otherwise the swipe has no
                // effect.
                viewModel.pclMessage.value?.also { pclMessage ->
                    pclActionDelegate.executeClose(pclMessage)
                }
            }

            override fun onSwipeAborted() {
                handleSwipeAborted()
            }
        }

    private val adapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(
                positionStart: Int,
                itemCount: Int,
            ) {
                binding?.apply {
                    /** When new mails get loaded, scroll to top if currently on top in order to show newest mails. */
                    if (positionStart == 0) {
                        val layoutManager = mailListView.layoutManager as LinearLayoutManager
                        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                            mailListView.scrollToPosition(0)
                        }
                    }
                    // Rechecked after both inserts and removals, because either can shift new
                    // items into view.
                    visibleItemTracker?.checkForNewItems(mailListView)
                }
            }

            override fun onItemRangeRemoved(
                positionStart: Int,
                itemCount: Int,
            ) {
                binding?.apply {
                    visibleItemTracker?.checkForNewItems(mailListView)
                }
            }
        }

    val mailSelector: MailSelectorInterface =
        object : MailSelectorInterface {
            // Only MailListMailItem rows whose id is selected count; other row types are dropped.
            @Suppress("UselessCallOnCollection")
            private fun getSelectedMailItems() = getSelectedIds()
                .let { selectedIds ->
                    getMails().filter { mail -> mail.id in selectedIds }
                        .filterIsInstance<MailListMailItem>()
                }

            // Before the first update arrives this is an empty list, so every selection query sees
            // no mails.
            private fun getMails() = viewModel.mailsUpdateLiveData.value?.newListItems ?: emptyList()

            override fun setSelected(
                mailId: Long,
                selected: Boolean,
            ) {
                if (selected) selectionTracker?.select(mailId) else selectionTracker?.deselect(mailId)
                activity?.invalidateOptionsMenu()
            }

            override fun isSelected(mailId: Long) = selectionTracker?.isSelected(mailId) ?: false

            override fun noneSelected(): Boolean = getSelectedCount() == 0

            // Compares against every list item, not only mail items. With an empty list and
            // nothing selected this is true, because 0 == 0.
            override fun allSelected(): Boolean = getSelectedCount() == getMails().size

            override fun setAllSelected(selected: Boolean) {
                val mailIds = getMails().map { mailListItem -> mailListItem.id }
                selectionTracker?.setItemsSelected(mailIds, selected)
            }

            override fun getSelectedCount(): Int = selectionTracker?.selection?.size() ?: 0

            override fun getSelectedIds(): Set<Long> = selectionTracker?.selection?.toSet() ?: emptySet()

            override fun isSelectionUnread(): Boolean = getSelectedMailItems().any { it.isUnread }

            override fun isSelectionStarred(): Boolean = getSelectedMailItems().any { it.isStarred }

            override fun isSelectionEncrypted() =
                getSelectedMailItems().any {
                    it.pgpType?.contains("pgp/inline") == true || it.pgpType?.contains("pgp/mime") == true
                }

            override fun isEverySelectionInSent(): Boolean {
                val selectedMailItems = getSelectedMailItems()
                // Folder types are compared as the string form of the Sent value. An empty
                // selection makes all() return true.
                return selectedMailItems.all { it.mailFolderType == FolderType.ImapFolder.Sent.value.toString() }
            }

            override fun isEverySelectionInSpam(): Boolean {
                // runBlocking suspends nothing here; it blocks the calling thread until the spam
                // folder lookup returns. A null folder or folder id gives false, and an empty
                // selection with a known folder gives true.
                return runBlocking { isEverySelectionInSpamEntity() }?.id?.let { id ->
                    getSelectedMailItems().all { it.folderId == id }
                } ?: false
            }

            override fun deleteSelected() {
                // Adding the transaction to the back stack lets Back dismiss the dialog. The last
                // argument tells it whether more than one mail is selected.
                if (confirmDeletePreferences.showDeleteConfirmation) {
                    ConfirmDeleteMessageDialogFragment.newInstance(
                        false,
                        requireContext(),
                        getSelectedCount() > 1,
                    )
                        .show(
                            this@MailListFragment.childFragmentManager.beginTransaction().addToBackStack(null),
                            "ConfirmDeleteMessageDialogFragment",
                        )
                } else {
                    directlyDeleteSelectedMails()
                }
            }
        }

    private val actionHandler: MailListMenuActionHandler =
        object : MailListMenuActionHandler() {

            override fun getActivity(): FragmentActivity? {
                return this@MailListFragment.activity as FragmentActivity?
            }

            override fun getResources(): Resources {
                return this@MailListFragment.resources
            }

            override fun getChildFragmentManager(): FragmentManager {
                return this@MailListFragment.childFragmentManager
            }

            override fun refreshActionMode() {
                // The options menu is rebuilt only when the fragment has its own; the action mode
                // is invalidated either way.
                if (hasOwnOptionsMenu()) {
                    activity?.invalidateOptionsMenu()
                }
                actionMode?.invalidate()
            }

            override fun closeActionModeIfOpen(finishActionMode: Boolean) {
                // The flag is inverted into a selection change: finishing clears the whole
                // selection, while passing false selects every listed item instead.
                mailSelector.setAllSelected(!finishActionMode)
            }
        }
}
