/*
 * Holds the folder screen's state in LiveData and runs folder work in viewModelScope. setAccountId
 * must be called first: it loads the account and the per-account sorting choice, and showLevel
 * does nothing until an account is present. The shown level lives in currentLevel and the levels
 * above it in parentLevels, a stack that loadSubFolders pushes onto and goToParentFolder pops.
 * Each shown level gets one collecting job whose emissions are sorted before they are posted.
 * Server changes go through runFolderChange, which posts progress, then success or error, then
 * hide events around a call on backgroundDispatcher.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementItem
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementParent
import com.meltarix.portal.ui.foldermanagement.data.ROOT_FOLDER
import com.meltarix.portal.ui.utils.FolderListPersister
import com.meltarix.portal.util.viewmodel.Event
import de.web.mobile.android.mail.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * State of the folder management screen: one folder level at a time (the top level first, a
 * folder's subfolders after a click, back goes up again), and the folder changes with their
 * progress, error and success messages.
 */
class FolderManagementViewModel(
    private val folderManagementRepo: FolderManagementRepo,
    private val folderListPersister: FolderListPersister,
    private val preferences: Preferences,
    private val tracker: Tracker,
    private val mailRefresherProvider: MailRefresherProvider,
    private val backgroundDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Stays at INVALID_ACCOUNT_ID until setAccountId runs; until then refreshFolder returns at
     * once, and the sorting key carries that value.
     */
    var accountId: Long = INVALID_ACCOUNT_ID
        private set

    /**
     * Null when no account id has been set or preferences know no such account; level loading and
     * folder changes are then skipped.
     */
    var account: Account? = null
        private set

    /** The shown level and its folders. */
    val folderLiveData = MutableLiveData<Pair<FolderManagementParent, List<FolderManagementItem>>>()

    /** The message id of a running folder change. */
    val showProgressLiveData = MutableLiveData<Event<Int>>()
    /**
     * Posted in runFolderChange's finally block, so it follows both the success event and the
     * error event.
     */
    val hideProgressLiveData = MutableLiveData<Event<Unit>>()
    val errorMessageLiveData = MutableLiveData<Event<Int>>()
    val successMessageLiveData = MutableLiveData<Event<Int>>()

    /** The folder whose automatic deletion the user came to change (from the mail list). */
    val openExpireDaysBottomSheetEvent = MutableLiveData<Event<FolderManagementFolderItem>>()

    val alphabeticSortingLiveData = MutableLiveData<Boolean>()

    /** The levels above the shown one with their folder types, the top level first. */
    private val parentLevels = ArrayDeque<Pair<FolderManagementParent, FolderType>>()
    /**
     * The parent id createFolder uses, and the level pushed onto parentLevels when a subfolder is
     * opened.
     */
    private var currentLevel: FolderManagementParent = ROOT_FOLDER
    private var currentFolderType: FolderType = FolderType.ImapFolder.Undefined
    /**
     * The collecting job of the shown level. It is cancelled before the next one starts, so an old
     * level's flow cannot overwrite folderLiveData.
     */
    private var levelJob: Job? = null

    fun setAccountId(accountId: Long) {
        this.accountId = accountId
        account = preferences.getAccount(accountId)
        // Read before any level is shown, so the first list already comes sorted the right way.
        alphabeticSortingLiveData.value = preferences.preferences.getBoolean(alphabeticSortingKey(), false)
    }

    fun observeRootFoldersPlusFavoritesFlow() {
        parentLevels.clear()
        showLevel(ROOT_FOLDER, FolderType.ImapFolder.Undefined)
    }

    /**
     * Opens the level that holds the folder and then its automatic-deletion choice. An unknown
     * folder opens the top level.
     */
    fun loadParentFolder(editFolderId: Long) {
        viewModelScope.launch {
            // Only the lookup runs on the background dispatcher; the rest of the block, including
            // the LiveData writes, continues on viewModelScope's main dispatcher.
            val edited = withContext(backgroundDispatcher) { folderManagementRepo.getFolder(editFolderId) }
            if (edited == null) {
                observeRootFoldersPlusFavoritesFlow()
                return@launch
            }
            parentLevels.clear()
            val parentId = edited.folder.parentFolderId
            if (parentId == ROOT_FOLDER.id) {
                showLevel(ROOT_FOLDER, FolderType.ImapFolder.Undefined)
            } else {
                val parent = withContext(backgroundDispatcher) { folderManagementRepo.getFolder(parentId) }
                parentLevels.addLast(ROOT_FOLDER to FolderType.ImapFolder.Undefined)
                // Walks up from the parent's parent and inserts each ancestor at the front, so the
                // list ends up top first. Example: the edited folder is in P, P is in A, and A is
                // on the top level. The loop finds A, then reaches the top level, so parentLevels
                // becomes top level, A, and P is shown; back then shows A and then the top level.
                var ancestorId = parent?.folder?.parentFolderId ?: ROOT_FOLDER.id
                val ancestors = mutableListOf<Pair<FolderManagementParent, FolderType>>()
                while (ancestorId != ROOT_FOLDER.id) {
                    // A missing ancestor ends the walk, so back skips every level above the ones
                    // found and goes straight to the top level.
                    val ancestor = withContext(backgroundDispatcher) { folderManagementRepo.getFolder(ancestorId) } ?: break
                    ancestors.add(
                        0,
                        FolderManagementParent(ancestorId, ancestor.folder.name) to ancestor.folder.folderType
                    )
                    ancestorId = ancestor.folder.parentFolderId
                }
                parentLevels.addAll(ancestors)
                // A parent that can't be loaded is still shown by its id, with an empty name and
                // an undefined type.
                showLevel(
                    FolderManagementParent(parentId, parent?.folder?.name.orEmpty()),
                    parent?.folder?.folderType ?: FolderType.ImapFolder.Undefined
                )
            }
            // Set only after the level has been switched, so the bottom sheet opens for the level
            // that holds the folder.
            openExpireDaysBottomSheetEvent.value = Event(FolderManagementFolderItem.fromEntity(edited))
        }
    }

    fun loadSubFolders(folder: FolderManagementFolderItem) {
        parentLevels.addLast(currentLevel to currentFolderType)
        // Only FolderItem carries a folder type. Other folder items open their level as undefined,
        // and getSubFoldersSupported treats undefined as allowing subfolders.
        val folderType = (folder as? FolderManagementFolderItem.FolderItem)?.folderType ?: FolderType.ImapFolder.Undefined
        showLevel(FolderManagementParent(folder.id, folder.name), folderType)
    }

    /** false on the top level, where back leaves the screen. */
    fun goToParentFolder(): Boolean {
        // Pops the most recent level; an empty stack means the top level is shown.
        val (parent, parentType) = parentLevels.removeLastOrNull() ?: return false
        showLevel(parent, parentType)
        return true
    }

    fun getCurrentFolderType(): FolderType = currentFolderType

    /** Folders may be created inside the others everywhere but in the outbox. */
    fun getSubFoldersSupported(): Boolean = currentFolderType !is FolderType.ImapFolder.Outbox

    /** Synchronises the account's mails and folders with the server. */
    fun refreshFolder() {
        val accountId = accountId.takeIf { it != INVALID_ACCOUNT_ID } ?: return
        viewModelScope.launch(backgroundDispatcher) {
            val inbox = folderManagementRepo.getInbox(accountId) ?: return@launch
            mailRefresherProvider.getRefresher(accountId, inbox, FolderType.ImapFolder.Inbox, false, false).refresh()
        }
    }

    fun createFolder(folderName: String) = runFolderChange(R.string.folder_operation_creating, R.string.folder_created) {
        // currentLevel is read when the change runs on the background dispatcher, not when
        // createFolder is called.
        folderManagementRepo.createFolder(it, currentLevel.id, folderName)
    }

    fun renameFolder(folderId: Long, newFolderName: String) =
        runFolderChange(R.string.folder_operation_renaming, R.string.folder_renamed) {
            folderManagementRepo.renameFolder(it, folderId, newFolderName)
        }

    fun deleteFolder(folderId: Long) = runFolderChange(R.string.folder_operation_deleting, R.string.folder_deleted) {
        folderManagementRepo.deleteFolder(it, folderId)
    }

    fun changeExpireTime(expireDays: Int, folderId: Long) =
        runFolderChange(R.string.folder_operation_changing_expire_days, R.string.folder_expire_days_changed) {
            folderManagementRepo.changeExpireDays(it, folderId, expireDays)
        }

    fun updateFolderSyncState(folder: FolderManagementFolderItem, isSyncEnabled: Boolean) {
        viewModelScope.launch(backgroundDispatcher) {
            // Unlike the other changes, this one posts no progress, success or error event.
            folderManagementRepo.updateFolderSyncState(folder.id, isSyncEnabled)
        }
    }

    /** The choice is kept per account; the list is sorted again at once. */
    fun setAlphabeticSorting(alphabeticSorting: Boolean) {
        preferences.preferences.edit().putBoolean(alphabeticSortingKey(), alphabeticSorting).apply()
        alphabeticSortingLiveData.value = alphabeticSorting
        // Re-sorts the list already shown instead of waiting for the next database emission; later
        // emissions are sorted with the new value too.
        folderLiveData.value?.let { (parent, folders) -> folderLiveData.value = parent to sorted(folders) }
    }

    fun saveFolderPositions(folderList: List<FolderManagementFolderItem>) {
        viewModelScope.launch {
            folderListPersister.saveFolderPositions(folderList)
        }
    }

    /** Only one level is observed at a time; its list follows every change of the folder table. */
    private fun showLevel(level: FolderManagementParent, folderType: FolderType) {
        // Without an account this returns before touching currentLevel, so the shown level stays
        // as it was.
        val accountUuid = account?.uuid ?: return
        currentLevel = level
        currentFolderType = folderType
        levelJob?.cancel()
        levelJob = viewModelScope.launch {
            folderManagementRepo.getFolders(accountUuid, level.id).collect { entities ->
                folderLiveData.value = level to sorted(entities.map { FolderManagementFolderItem.fromEntity(it) })
            }
        }
    }

    /**
     * Alphabetic sorting compares lowercased names, so "alpha" comes before "Beta"; otherwise
     * sortingPath decides. Items without a key sort first, because sortedBy puts nulls before
     * values, and items with equal keys keep their order.
     */
    private fun sorted(folders: List<FolderManagementItem>): List<FolderManagementItem> =
        if (alphabeticSortingLiveData.value == true) {
            folders.sortedBy { (it as? FolderManagementFolderItem)?.name?.lowercase() }
        } else {
            folders.sortedBy { (it as? FolderManagementFolderItem.FolderItem)?.sortingPath }
        }

    /**
     * Runs a server change with the progress dialog; a refusal or a network failure shows the
     * error message. Without an account nothing runs.
     */
    private fun runFolderChange(@StringRes progressMessage: Int, @StringRes successMessage: Int, change: (Account) -> Unit) {
        val account = account ?: return
        showProgressLiveData.value = Event(progressMessage)
        viewModelScope.launch {
            try {
                // Only the change itself runs on the background dispatcher; the events are set on
                // the main thread, as setValue requires.
                withContext(backgroundDispatcher) { change(account) }
                successMessageLiveData.value = Event(successMessage)
            } catch (e: Exception) {
                Timber.w(e, "Folder change failed")
                // Every failure maps to the same message, and the exception itself goes only to
                // the log.
                errorMessageLiveData.value = Event(R.string.folder_operation_failed)
            } finally {
                hideProgressLiveData.value = Event(Unit)
            }
        }
    }

    /**
     * One key per account id; for example, account 7 uses folder_management_alphabetic_sorting_7.
     */
    private fun alphabeticSortingKey() = "folder_management_alphabetic_sorting_$accountId"

    private companion object {
        const val INVALID_ACCOUNT_ID = -1234L
    }
}
