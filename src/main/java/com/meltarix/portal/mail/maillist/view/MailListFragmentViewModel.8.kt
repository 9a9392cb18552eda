package com.meltarix.portal.mail.maillist.view

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListAction
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.SwipeUndoHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MailListFragmentViewModel(
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val mailListRepo: MailListRepository,
    private val trackerHelper: Tracker,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val swipeUndoHandler: SwipeUndoHandler<MailUndoable>,
) : ViewModel() {

    companion object {
        /**
         * Account id compared against in trackTabSelected to skip folder tab tracking.
         */
        private const val SEARCH_ACCOUNT_ID = -333L
    }

    private val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()
    private val _undoablesLiveData = MutableLiveData<List<MailUndoable>>()

    /**
     * List of actions that are supported for this MailList
     */
    private var listOfSupportedActions: List<MailListAction> = emptyList()

    private val filters: MailListFilters = MailListFilters()

    /**
     * Undo handles are discarded first, and the pending list is read before resetUndoableActions
     * empties it, so the background undoDeletions call still gets the captured list.
     */
    fun executeUndoableActions() {
        swipeUndoHandler.discardUndos()
        undoablesLiveData.value?.let { undoables ->
            viewModelScope.launch(backgroundDispatcher) {
                undoDeletions(undoables)
            }
        }
        resetUndoableActions()
    }

    /**
     * Should be called when undoables are executed or cancelled
     */
    fun resetUndoableActions() {
        // Set to an empty list rather than null, so observers see that nothing is pending.
        _undoablesLiveData.value = emptyList()
    }

    fun setDirectlyDeleteNotUndoableSwipes(directlyDelete: Boolean) {
        mailListModuleAdapter.setDirectlyDeleteNotUndoableSwipes(directlyDelete)
    }

    // -------------------------------------------------------------------------------------------
    // MailListActions start here

    fun startMailCompose(activity: Activity, accountId: Long) {
        mailListModuleAdapter.startMailCompose(activity, accountId)
    }

    /**
     * Called when a MailListItem is clicked
     */
    fun mailListItemClicked(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        snackbarContainer: View,
    ) = currentMailList?.let { currentMailList ->
        if (currentMailList is SearchQueryRepresentation) {
            // Requires a posted adapter update and a uuid on every mail item; otherwise the !!
            // operators throw NullPointerException. Non-mail entries are dropped, so only mail
            // uuids are passed on, in list order.
            val listWithuuids = _mailsUpdateLiveData.value?.newListItems
                ?.filterIsInstance<MailListMailItem>()
                ?.map {
                    it.uuid!!
                }
                ?.let {
                    ArrayList(it)
                }
            mailListModuleAdapter.onSearchListItemClick(
                activity,
                accountId,
                mailListMailItem,
                listWithuuids!!,
                currentMailList.query,
            )
        } else if (currentMailList is OrderRepresentation) {
            // Order lists pass their remote mail uids instead of the adapter's items.
            mailListModuleAdapter.onOrdersListItemClick(
                activity,
                mailListMailItem,
                currentMailList.remoteMailUids,
            )
        } else {
            // Folder lists pass the filter currently set for mailList, so the opened mail keeps
            // the same filtering.
            mailListModuleAdapter.onFolderListItemClick(
                mailListMailItem,
                folderType,
                activity,
                snackbarContainer,
                filters.getFor(mailList),
            )
        }
    }

    fun toggleStar(mailAccountId: Long, mailId: Long, starred: Boolean) {
        mailListModuleAdapter.toggleStar(mailAccountId, mailId, starred)
    }

    /**
     * False until listOfSupportedActions is populated, because it starts empty.
     */
    fun isStarSupported() = listOfSupportedActions.contains(MailListAction.STAR)

    // MailListActions end here
    // -------------------------------------------------------------------------------------------
    // Tracking starts here

    fun trackLoadMore() = viewModelScope.launch(backgroundDispatcher) {
        // All tracking calls run on backgroundDispatcher inside viewModelScope, so they are
        // cancelled when the ViewModel is cleared.
        trackerHelper.callTracker(
            accountId,
            MailListTrackerSections.LOAD_MORE_MAILS_CLICKED,
            "foldername=${
                MailListTrackerHelper.folderTypeToPixelLabel(
                    folderType,
                    accountId
                )
            }",
        )
    }

    fun trackAttachmentClick() = viewModelScope.launch(backgroundDispatcher) {
        trackerHelper.callTracker(
            accountId,
            MailListTrackerSections.MAILLIST_ATTACHMENT_CLICK,
            "foldername=${
                MailListTrackerHelper.folderTypeToPixelLabel(
                    folderType,
                    accountId,
                )
            }",
        )
    }

    fun trackItemStarClick(mailListUIItem: MailListMailItem) = viewModelScope.launch(backgroundDispatcher) {
        // Star clicks are tracked only when the tracker implements MailModuleTrackerInterface;
        // otherwise nothing is sent.
        if (trackerHelper is MailModuleTrackerInterface) {
            // In folder lists the list's own folderType is used, so no repository lookup is
            // needed.
            if (currentMailList is FolderRepresentation) {
                trackerHelper.trackMailAction(
                    MailListTrackerSections.MAILLIST_TOGGLE_STAR_INLINE,
                    folderType,
                    setOf(mailListUIItem.id),
                    accountId,
                )
            } else {
                // Outside of a folder list the folder type is resolved from the mail itself
                val folder =
                    "foldername=" + MailListTrackerHelper.folderTypeToPixelLabel(
                        mailListRepo.getFolderTypeForMailId(mailListUIItem.id),
                        mailListUIItem.accountId,
                    )
                val sourceTrackLabel = getSourceLabelForTracking()
                // Joins both labels with "&", for example "source=search&foldername=" followed by
                // the folder's pixel label.
                val trackLabel = "$sourceTrackLabel&$folder"
                trackerHelper.callTracker(
                    accountId,
                    MailListTrackerSections.MAILLIST_TOGGLE_STAR_INLINE,
                    trackLabel,
                )
            }
        }
    }

    private fun getSourceLabelForTracking(): String {
        val fullTextSearchFeatureEnabled = mailListModuleAdapter.isFullTextSearchFeatureEnabled(accountId)
        // Order lists always report "source=tnt" whatever the full-text search flag says. Other
        // lists report "source=FTS" or "source=search" depending on that flag.
        return when (currentMailList) {
            is OrderRepresentation -> "source=tnt"
            else -> if (fullTextSearchFeatureEnabled) "source=FTS" else "source=search"
        }
    }

    fun trackTabSelected() {
        // This tracker call runs on the caller's thread before the background folder tracking is
        // launched.
        trackerHelper.callTracker(accountId, MailListTrackerSections.MAILLIST_TRACKING2)
        viewModelScope.launch(backgroundDispatcher) {
            if (trackerHelper is MailModuleTrackerInterface) {
                (currentMailList as? FolderRepresentation)?.let { folder ->
                    if (accountId != SEARCH_ACCOUNT_ID) {
                        trackerHelper.onTabSelectedMaillist(
                            Folder.withFolderId(
                                folder.id,
                                folder.isVirtual,
                            ),
                            accountId,
                        )
                    }
                }
            }
        }
    }

    fun trackFolderManagementClick() = viewModelScope.launch(backgroundDispatcher) {
        trackerHelper.callTracker(accountId, MailListTrackerSections.MAILLIST_FOLDER_MANAGEMENT_CLICK)
    }

    // Tracking ends here
    // -------------------------------------------------------------------------------------------
}
