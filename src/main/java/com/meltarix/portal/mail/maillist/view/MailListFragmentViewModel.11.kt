package com.meltarix.portal.mail.maillist.view

import android.os.SystemClock
import android.view.Menu
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.model.Folder
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MailListFragmentViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val cocosConfigModuleAdapter: CoCosConfigModuleAdapter,
    private val trackerHelper: Tracker
) : ViewModel() {
    private var lastSwipeTime = 0L

    /**
     * A set, so selecting the same id twice keeps one entry, and the second add returns false.
     */
    private val selectedMailItems = hashSetOf<Long>()

    private val _popupState = MutableLiveData<Boolean>()

    private val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long>()

    private val _showSpotLightLiveData = MutableLiveData<Event<SpotLightMode>>()

    fun trackOnResume(firstStart: Boolean) {
        // The first start skips this tracking call, so only later resumes send MAILLIST_TRACKING2.
        if (!firstStart) {
            trackerHelper.callTracker(accountId, MailListTrackerSections.MAILLIST_TRACKING2)
        }

        // Resume tracking waits until the selected mail list emits a non-null value; first()
        // suspends until then and is cancelled with the ViewModel.
        viewModelScope.launch(backgroundDispatcher) {
            getSelectedMailListRepresentationFlow()
                .filterNotNull()
                .first()
            getMailModuleTracker()?.onResumeMaillist(firstStart)
        }
    }

    fun saveLastSwipeTime() {
        lastSwipeTime = SystemClock.uptimeMillis()
    }

    /**
     * Checks if enough time has passed since the last swipe on a Mail item of the MailList.
     * @return boolean that informs if enough time has passed to find a swiped Mail
     * selected
     */
    fun isMailSelectionTimeOutPassed(): Boolean {
        // The gap must exceed the window strictly. A swipe at 5000 ms gives false at 5800 ms and
        // true at 6001 ms. Before any swipe, lastSwipeTime is 0, so this is true once uptime
        // passes one second.
        return SystemClock.uptimeMillis() - lastSwipeTime > TIMEOUT_FOR_EVENTS
    }

    /**
     * Adds selected item id to a collection
     *
     * @param mailId is selected by user.
     * @return true if mailId was not in collection
     */
    fun addToSelectedItems(mailId: Long) =
        selectedMailItems.add(mailId)

    /**
     * Checks if item is in a collection of slected items
     *
     * @param mailId is selected by user.
     * @return true if mailId is in coollection
     */
    fun isItemAlreadySelected(mailId: Long) =
        selectedMailItems.contains(mailId)

    /**
     * Removes mail from a collection of selected items
     *
     * @param mailId is selected by user.
     * @return true if mailId was in collection and removed
     */
    fun removeFromSelectedItem(mailId: Long) =
        selectedMailItems.remove(mailId)

    /**
     * Clears the overlay item of the undoable swipe confirm dialog.
     */
    fun removeUndoableSwipeConfirmDialogLiveDataOverlayItem() {
        _undoableSwipeConfirmDialogLiveDataOverlayItem.postValue(null)
    }

    /**
     * PC folder should not be visible for Spam/Trash or empty default folders
     *
     * @return Returns true if folder is Spam, Trash or an empty default folder.
     */
    fun shouldExcludePClForFolder(): Boolean {
        // A local copy lets the when branches check a single read of the folder type.
        val folderType = folderType
        return when (folderType) {
            is FolderType.ImapFolder.Spam, is FolderType.ImapFolder.Trash -> true
            is FolderType.ImapFolder.Default -> mailsUpdateLiveData.value?.newListItems?.isEmpty() ?: true
            else -> false
        }
    }

    private val isOneInboxSpotLightExpandIconShown: Boolean
        get() {
            return mailListModuleAdapter.isOneInboxSpotLightExpandIconShown(accountId)
        }

    internal fun maybeShowSpotlightOnFolderChange(
        newMailList: MailListRepresentation?,
        oldMailList: MailListRepresentation?
    ) {
        // The spotlight is only requested when switching from an Inbox folder to a General smart
        // folder. A null list on either side never matches these type checks.
        if (newMailList == null || newMailList is FolderRepresentation) {
            // allow previous folder be null
            if (oldMailList == null || oldMailList is FolderRepresentation) {
                // only when switching from inbox to unified inbox
                if (
                    newMailList?.type is FolderType.SmartFolder.General &&
                    oldMailList?.type is FolderType.ImapFolder.Inbox
                ) {
                    shouldDisplaySpotLight()
                }
            }
        }
    }

    fun shouldDisplaySpotLight() {
        // Only the first value of the CoCos flow is used. If the flow completes empty, nothing is
        // posted.
        viewModelScope.launch {
            // show the spotlight only if enabled by CoCos and no popup is shown
            cocosConfigModuleAdapter.isOneInboxSpotLightEnabledByCocos()
                .firstOrNull()?.let { isEnabledByCocos ->
                    if (isEnabledByCocos) {
                        // A popup that is showing suppresses the spotlight. A null popup state
                        // does not.
                        if (_popupState.value != true) {
                            // The mode is computed at post time and may be NONE.
                            _showSpotLightLiveData.postValue(Event(spotLightMode))
                        }
                    }
                }
        }
    }

    /**
     * ICON needs all three conditions. Any one failing gives NONE.
     */
    private val spotLightMode: SpotLightMode
        get() = when {
            // if opened for the first time
            currentMailList?.type is FolderType.SmartFolder.General && /* Unified Inbox */
                isOneInboxFeatureActivatedForAccount && // and Unified inbox is active
                !isOneInboxSpotLightExpandIconShown // and not seen before
            ->
                SpotLightMode.ICON
            // found nothing, no mode
            else -> SpotLightMode.NONE
        }

    fun setOneInboxSpotLightExpandIconShown() {
        mailListModuleAdapter.setOneInboxSpotLightExpandIconShown(accountId)
    }

    fun prepareMenu(mailSelector: MailSelectorInterface, menu: Menu) {
        mailListModuleAdapter.prepareMenu(mailSelector, accountId, folderType, menu)
    }

    /**
     * Checks if current folder is Trash or Spam
     */
    suspend fun isTrashOrSpamFolder(): Boolean = withContext(backgroundDispatcher) {
        // Local copies allow the smart cast to Folder inside the background block.
        val mailList = mailList
        val mailListModuleAdapter = mailListModuleAdapter
        return@withContext if (mailList is Folder) {
            mailListModuleAdapter.isSpamFolder(mailList) || mailListModuleAdapter.isTrashFolder(mailList)
        } else {
            false
        }
    }

    fun setAccountAndFolderAndTrack(
        accountId: Long,
        folder: Folder,
        usecase: String
    ) = viewModelScope.launch(backgroundDispatcher) {
        getMailModuleTracker()?.setAccountAndFolderAndTrack(accountId, folder, usecase) }

    fun setAccountAndFolder(
        accountId: Long,
        folder: Folder
    ) = viewModelScope.launch(backgroundDispatcher) {
        getMailModuleTracker()?.setAccountAndFolder(accountId, folder) }

    suspend fun onPullToRefresh() = withContext(backgroundDispatcher) {
        // The refresh completes before the pull-to-refresh is tracked.
        refreshFolder(true)
        getMailModuleTracker()?.onPullToRefresh()
    }

    companion object {
        /**
         * Milliseconds, compared against SystemClock.uptimeMillis.
         */
        private const val TIMEOUT_FOR_EVENTS = 1000L
    }
}
