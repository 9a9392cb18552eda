package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MailListFragmentViewModel : ViewModel() {

    lateinit var mailListModuleAdapter: MailListModuleAdapter
    lateinit var mailListRepo: MailListRepository
    lateinit var backgroundDispatcher: CoroutineDispatcher

    private var loadOneMorePage: Boolean = false
    private val mutex = Mutex()

    private val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()

    private val _showToastLiveData = MutableLiveData<Event<Int>>()

    private val _undoableSwipeConfirmDialogLiveData = SingleLiveData<Long>()
    private val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long>()

    val _isManualRefreshFlow = MutableStateFlow(false)

    private lateinit var swipeUndoHandler: SwipeUndoHandler<MailUndoable>

    fun loadMoreMails(wasLoadMoreMailsButtonPressed: Boolean) {
        if (currentMailList is FolderRepresentation) {
            viewModelScope.launch(backgroundDispatcher) {
                // A request arriving while a page is loading is remembered and run once afterwards
                if (mutex.isLocked) {
                    loadOneMorePage = true
                    return@launch
                } else {
                    mutex.withLock { loadMoreMailsOperation(wasLoadMoreMailsButtonPressed) }
                }
                // The flag is a Boolean, so any number of requests made during one load collapse
                // into a single extra page, run after the lock is released.
                if (loadOneMorePage) {
                    loadOneMorePage = false
                    loadMoreMails(wasLoadMoreMailsButtonPressed)
                }
            }
        }
    }

    private suspend fun loadMoreMailsOperation(wasLoadMoreMailsButtonPressed: Boolean) {
        // Only a Folder can page; other list kinds return before the refreshing state is set.
        val mailList = mailList as? Folder ?: return

        mailListRepo.updateFolderIsRefreshing(mailList, true)

        _isManualRefreshFlow.emit(true)

        val listSizeBeforeRequest = mailsUpdateLiveData.value?.newListItems?.size ?: 0

        mailListModuleAdapter.loadMoreMails(accountId, mailList)

        val listSizeAfterRequest = mailsUpdateLiveData.value?.newListItems?.size ?: 0

        // If the list did not grow (say 50 items before and 50 after), no more mails exist and the
        // button is hidden.
        if (listSizeBeforeRequest >= listSizeAfterRequest) {
            hideLoadMoreButton(wasLoadMoreMailsButtonPressed)
        }
    }

    /**
     * Keeps the rest of the current update and changes only moreMailsAvailable. The toast shows
     * only when the user pressed the button.
     */
    private fun hideLoadMoreButton(showToast: Boolean) {
        _mailsUpdateLiveData.postValue(
            mailsUpdateLiveData.value?.copy(
                moreMailsAvailable = false
            )
        )
        if (showToast) {
            _showToastLiveData.postValue(Event(123))
        }
    }

    fun isConnectedToInternet() = mailListModuleAdapter.isConnectedToInternet()

    fun isSwipeEnabledFolder(): Boolean {
        // Drafts and Outbox do not allow swipes.
        return folderType !in listOf(FolderType.ImapFolder.Drafts, FolderType.ImapFolder.Outbox)
    }

    /**
     * Deletions from Spam and Trash cannot be undone.
     */
    fun isDeletionUndoable() = folderType !in listOf(FolderType.ImapFolder.Spam, FolderType.ImapFolder.Trash)

    fun mailListItemSwiped(mailEntry: MailListItem) {
        if (mailEntry is MailListContentItem) {
            // Deletes at once when it can be undone or the adapter skips confirmation. Otherwise
            // it asks first through the dialog and the overlay item.
            if (isDeletionUndoable() || mailListModuleAdapter.directlyDeleteNotUndoableSwipes()) {
                deleteMails(mailIds = setOf(mailEntry.id))
            } else {
                _undoableSwipeConfirmDialogLiveData.value = mailEntry.id
                _undoableSwipeConfirmDialogLiveDataOverlayItem.value = mailEntry.id
            }
            // Only mail items in undoable folders get an undo entry.
            if (mailEntry is MailListMailItem && isDeletionUndoable()) {
                swipeUndoHandler.addUndoable(object : MailUndoable {
                    override val id = mailEntry.id
                    override val sourceFolderId = mailEntry.folderId
                    override val isStarred = mailEntry.isStarred
                })
            }
        }
    }

    suspend fun undoDeletions(undoables: List<MailUndoable>) {
        // One call per source folder. A(f1, starred), B(f1), C(f2) gives f1 with [A, B] and
        // starred [A], then f2 with [C] and [].
        undoables.map { it.sourceFolderId }.toSet().forEach { folderId ->
            mailListModuleAdapter.undoDeletion(
                folderType,
                folderId,
                undoables.filter { it.sourceFolderId == folderId }.map { it.id },
                undoables.filter { it.sourceFolderId == folderId && it.isStarred }.map { it.id }
            )
        }
    }

    fun deleteMails(mailIds: Set<Long>) = viewModelScope.launch(backgroundDispatcher) {
        mailListModuleAdapter.deleteMails(
            folderType = folderType,
            mailIds = mailIds,
            accountId = accountId,
        )
    }
}
