package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.OperationMonitor
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.selection.MailListItemKeyProvider
import com.meltarix.portal.mail.maillist.selection.MailListItemLookup
import com.meltarix.portal.mail.maillist.ui.MailListFilterMenu
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.model.Folder
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallback
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.utils.MailTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch

class MailListFragment :
    Fragment(),
    FolderIdProvider,
    AccountIdProvider,
    OnBackPressedListener,
    OnConfirmUndoableSwipe,
    BottomNavigationBarListener,
    SwipeToUpsellBottomSheetDialogFragmentListener,
    VisibleItemCallback, PCLActionCallback, PCLActionExectutedCallback,
    ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener,
    ChooseFolderDialogFragment.OnFolderChosenInterface,
    MailListActionModeCallback.OnActionModeClosed,
    AdFragment.AdFragmentCallback,
    SpotLightClickListeners, StoragePermissionRevokedDialogActionListeners,
    MailSwipeHandlerCallback {

    /**
     * This is null while there is no view, and every access goes through ?. for that reason.
     */
    private var binding: MailListFragmentBinding? = null
    private val mailListActionMode: MailListActionMode
    private var actionMode: ActionMode? = null
    private var filterMenu: MailListFilterMenu? = null

    /**
     * This stays null until the selection tracker is initialised.
     */
    internal var selectionTracker: SelectionTracker<Long>? = null

    @Inject
    lateinit var mailTimeFormatter: MailTimeFormatter

    /**
     * Switches between General (OneInbox on) and Inbox (off). If the folder lookup returns null,
     * account and folder stay unchanged, but the categories header is still refreshed. The
     * tracking label is sent only for user-triggered changes.
     */
    private suspend fun MailListFragmentViewModel.setOneInboxState(
        isOneInboxActivated: Boolean,
        triggeredByUser: Boolean
    ) {
        selectCorrectFolderInDrawer()
        val type: FolderType = if (isOneInboxActivated) FolderType.SmartFolder.General else FolderType.ImapFolder.Inbox

        when (type) {
            is FolderType.VirtualFolder -> {
                val vf = getVirtualFolder(type)
                vf?.let {
                    val folder: Folder = Folder.VirtualFolder(it.id)
                    if (triggeredByUser) {
                        setAccountAndFolderAndTrack(
                            it.accountId,
                            folder,
                            "OI turned on by user"
                        )
                    } else {
                        setAccountAndFolder(it.accountId, folder)
                    }
                }
                updateCategoriesHeader()
            }
            is FolderType.ImapFolder -> {
                val f = getFolder(type)
                f?.let {
                    val folder = it.toImapFolder()
                    // The IMAP path sets the list before the account and folder, which the
                    // virtual-folder path does not do.
                    setList(it.accountId, folder)
                    if (triggeredByUser) {
                        setAccountAndFolderAndTrack(
                            it.accountId,
                            folder,
                            "OI turned off by user"
                        )
                    } else {
                        setAccountAndFolder(it.accountId, folder)
                    }
                }
                updateCategoriesHeader()
            }
            else -> {
                // Only the VirtualFolder and ImapFolder branches are handled, so any other type
                // stops here.
                throw IllegalStateException("Only General and Inbox are supported here")
            }
        }
    }

    /**
     * The menu opens with the filters stored for the current folder. The last flag is true only in
     * the Favorites filter folder. Each toggle is tracked before the filter changes.
     */
    private fun showFilterPopup() {
        val listener: MailListFilterMenu.ClickListener = object : MailListFilterMenu.ClickListener {
            override fun onUnreadToggled(isActive: Boolean) {
                callTracker(
                    if (isActive) MailListTrackerSections.SELECT_UNREAD_FILTER_EVENT
                    else MailListTrackerSections.DESELECT_UNREAD_FILTER_EVENT
                )
                viewModel.changeFilter(MailFilter.UNREAD, isActive)
            }

            override fun onAttachmentsToggled(isActive: Boolean) {
                callTracker(
                    if (isActive) MailListTrackerSections.SELECT_ATTACHMENT_FILTER_EVENT
                    else MailListTrackerSections.DESELECT_ATTACHMENT_FILTER_EVENT
                )
                viewModel.changeFilter(MailFilter.ATTACHMENTS, isActive)
            }

            override fun onFavouritesToggled(isActive: Boolean) {
                callTracker(
                    if (isActive) MailListTrackerSections.SELECT_FAVORITES_FILTER_EVENT
                    else MailListTrackerSections.DESELECT_FAVORITES_FILTER_EVENT
                )
                viewModel.changeFilter(MailFilter.FAVORITE, isActive)
            }

            override fun onDismiss() {
                // Tells the view model the menu is closed, whichever way it was dismissed.
                viewModel.setFilterMenuStatus(false)
            }

            private fun callTracker(selectFilterEvent: TrackerSection) {
                val folderName = MailListTrackerHelper.folderTypeToPixelLabel(viewModel.folderType, viewModel.accountId)
                trackerHelper.callTracker(
                    viewModel.accountId,
                    selectFilterEvent,
                    "foldername=$folderName"
                )
            }
        }

        val v = MailListFilterMenu(requireContext())
        val isFilterActive = viewModel.filters.getFor(currentFolder)
        v.setState(
            isFilterActive.contains(MailFilter.UNREAD),
            isFilterActive.contains(MailFilter.ATTACHMENTS),
            isFilterActive.contains(MailFilter.FAVORITE),
            viewModel.folderType is FolderType.Filter.Favorites
        )

        v.show(this.requireView(), listener)
        filterMenu = v
    }

    /**
     * The reference is dropped so a later hide does nothing.
     */
    private fun hideFilterPopup() {
        filterMenu?.dismiss()
        filterMenu = null
    }

    private fun initSelectionTrackerAndObserver(mailListView: RecyclerView, savedInstanceState: Bundle?) {
        val operationMonitor = OperationMonitor()

        selectionTracker = SelectionTracker.Builder(
            "mailListViewSelection",
            mailListView,
            MailListItemKeyProvider(mailListAdapter),
            MailListItemLookup(mailListView),
            StorageStrategy.createLongStorage()
        )
            .withOperationMonitor(operationMonitor)
            .withSelectionPredicate(object : SelectionTracker.SelectionPredicate<Long>() {
                // Decides whether a key may change state, and also keeps the view model in step.
                // Keys missing from the adapter's current list are refused, since indexOfFirst
                // gives -1, which equals NO_POSITION. Deselection is always allowed. Selection is
                // allowed only if the key is already selected, or if the selection time-out has
                // passed and the row has view type 0.
                override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
                    val keyPosition = mailListAdapter.currentList.indexOfFirst { it.id == key }
                    if (keyPosition != RecyclerView.NO_POSITION) {
                        val itemViewType = mailListAdapter.getItemViewType(keyPosition)
                        val mailSelectionTimeOut =
                            viewModel.isMailSelectionTimeOutPassed && itemViewType == 0
                        // Selecting hides the bottom components. The last deselection brings them
                        // back.
                        if (nextState && mailSelectionTimeOut) {
                            viewModel.addToSelectedItems(key)
                            animateBottomComponentsOut(false)
                        } else if (!nextState) {
                            viewModel.removeFromSelectedItem(key)
                            if (!viewModel.isThereAnySelectedItem) {
                                animateBottomComponentsIn()
                            }
                        }
                        return !nextState || viewModel.isItemAlreadySelected(key) || mailSelectionTimeOut
                    }
                    return false
                }

                // While the operation monitor reports a running operation, position-based changes
                // and multi-select are refused.
                override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                    return !operationMonitor.isStarted
                }

                override fun canSelectMultiple(): Boolean {
                    return !operationMonitor.isStarted
                }
            })
            .build()
        mailListAdapter.setSelectionTracker(selectionTracker)

        // The predicate refuses keys that are not yet in currentList. So the saved selection is
        // applied here and applied again after every mail list update, once the rows are present.
        if (savedInstanceState != null) {
            selectionTracker?.onRestoreInstanceState(savedInstanceState)
        }

        viewModel.mailsUpdateLiveData.observe(viewLifecycleOwner) {
            if (savedInstanceState != null) {
                selectionTracker?.onRestoreInstanceState(savedInstanceState)
            }
        }

        selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                // requireActivity() throws once the fragment is detached, so observer calls after
                // that point are ignored.
                if (isAdded) {
                    val mailListActionModeCallback = MailListActionModeCallback(
                        requireActivity(),
                        mailSelector,
                        mailListActionMode,
                        this@MailListFragment,
                        viewModel.folderType is FolderType.ImapFolder.Spam
                    )
                    // Empty selection, finish action mode
                    if (selectionTracker != null && (selectionTracker?.selection != null && selectionTracker!!.selection.isEmpty)) {
                        actionMode?.finish()
                        actionMode = null
                        updateListTitle()
                        lifecycleScope.launch {
                            binding?.fabContainer?.visibility = View.VISIBLE
                        }
                        return
                    }

                    // An existing action mode is reused, and a new one starts only when none is
                    // active. The callback built above is used only in that case.
                    actionMode = actionMode ?: (requireActivity() as AppCompatActivity)
                        .startSupportActionMode(mailListActionModeCallback)
                    // On every selection change, the menu is invalidated and prepared again so it
                    // matches the current selection.
                    actionMode!!.let {
                        it.invalidate()
                        viewModel.prepareMenu(mailSelector, it.menu)
                    }
                    binding?.fabContainer?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Runs when this tab becomes selected. It refreshes tracking, the title and the spotlight, and
     * may show the permission dialog.
     */
    override fun onItemSelected() {
        viewModel.trackTabSelected()
        collectAndTrackExposeEvents()
        updateListTitle()
        viewModel.shouldDisplaySpotLight()
        showAutoBackupPermissionDialogWhenRequested()
    }

    private fun showAutoBackupPermissionDialogWhenRequested() {
        // The tag check prevents stacking a second dialog while one is already shown.
        if (autoUploadPermissionLauncher.shouldRequestAutoBackupPermissions() && isResumed &&
            isAdded && activity?.isFinishing == false &&
            childFragmentManager.findFragmentByTag("StoragePermissionRevokedDialog") == null
        ) {
            // Showing a dialog after state is saved throws IllegalStateException. This is reported
            // as a handled crash instead of crashing the app.
            try {
                val permissionRevokedDialog = StoragePermissionRevokedDialog.newInstance()
                permissionRevokedDialog.show(childFragmentManager, "StoragePermissionRevokedDialog")
                // The dialog is recorded as shown only after show() succeeded.
                autoUploadPermissionLauncher.onPermissionDialogShown()
                trackerHelper.callTracker(
                    viewModel.accountId,
                    MailListTrackerSections.AUTO_UPLOAD_PERMISSIONS_DIALOG_SHOWN
                )
            } catch (exception: IllegalStateException) {
                mailListModuleAdapter.submitHandledCrash(exception, "Can not perform this action after onSaveInstanceState")
            }
        }
    }

    private fun updateListTitle() {
        // The toolbar title is only touched while the host's current main fragment is the mail
        // main fragment.
        if (hasOwnOptionsMenu()) {
            val folderName = viewModel.folderDisplayName
            val subTitle = if (viewModel.shouldShowAppBarSubtitle()) {
                // When a subtitle is shown, lastSyncLiveData must already hold a value, or the !!
                // throws.
                mailTimeFormatter.getLastSyncText(viewModel.lastSyncLiveData.value!!)
            } else {
                ""
            }
            hostActivityApi?.updateToolbarTitle(folderName, subTitle)
        }
    }

    private fun hasOwnOptionsMenu() =
        mailListModuleAdapter.isCurrentFragmentMailMainFragment(hostActivityApi?.currentMainFragment)

    /**
     * Reselecting the tab scrolls the list back to the top.
     */
    override fun onItemReselected() {
        binding?.mailListView?.smoothScrollToPosition(0)
    }

    override fun onStart() {
        super.onStart()
        viewModel.handleStartAfterRotation(this.rotation)
        // The attachment preference is read again on every start, so changes made while stopped
        // take effect.
        mailListAdapter.updateShowAttachmentsInMailList(attachmentsPreviewMailListPreferences.getShowAttachmentsInMailList())
    }

    companion object {

        /**
         * This only sets the flag and never clears it.
         */
        private fun createNeverShowAgainCallback(
            viewModel: MailListFragmentViewModel
        ): Runnable {
            return Runnable { viewModel.directlyDeleteNotUndoableSwipes = true }
        }

        @JvmStatic
        fun newInstance(extras: Bundle): MailListFragment {
            val fragment = MailListFragment()
            fragment.arguments = extras
            return fragment
        }
    }
}
