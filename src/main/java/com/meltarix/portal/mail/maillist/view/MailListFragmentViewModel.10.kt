package com.meltarix.portal.mail.maillist.view

import android.content.res.Resources
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.notifications.NotificationCanceler
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MailListFragmentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val mailListRepo: MailListRepository,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val areAdsAllowedInTrashOrSpam: Boolean,
    private val notificationCanceler: NotificationCanceler,
    private val resources: Resources,
    private val _mailsUpdateLiveData: MutableLiveData<MailListAdapterUpdate>,
    private val _popupState: MutableLiveData<Boolean>,
    private val filters: MailListFilters
) : ViewModel() {

    /**
     * Filters are stored per mail list, so the change only affects the list currently shown.
     */
    fun changeFilter(filter: MailFilter, isActive: Boolean) {
        if (isActive) {
            filters.addFor(getMailList(), filter)
        } else {
            filters.removeFor(getMailList(), filter)
        }

        // Flows are rebuilt after the filter set changes so the new query uses it; tracking and
        // saving follow.
        setupFlows(getAccountId(), getMailList())
        val mailList = getMailList()
        // Only real folders are tracked; search and order lists skip tracking.
        if (mailList is Folder) {
            setAccountAndFolderAndTrack(getAccountId(), mailList, "user changed filter")
        }
        // Saved into SavedStateHandle so the filter selection survives process recreation.
        saveFilters()
    }

    private fun saveFilters() = savedStateHandle.set(FILTERS_KEY, filters.state)

    suspend fun getFolder(folderType: FolderType.ImapFolder): FolderEntity? {
        return withContext(backgroundDispatcher) {
            mailListRepo.getFolder(getAccountId(), folderType)
        }
    }

    suspend fun getVirtualFolder(folderType: FolderType.VirtualFolder): VirtualFolderEntity? =
        mailListRepo.getVirtualFolder(getAccountId(), folderType)

    fun onActionItemClicked(
        actionHandler: MailListMenuActionHandler,
        actionMode: MailListActionMode,
        mailSelector: MailSelectorInterface,
        accountId: Long,
        folder: Folder,
        item: MenuItem
    ): Boolean {
        // Returning false for no current list leaves the click unhandled.
        return when (val currentMailList = getCurrentMailList()) {
            null -> false
            is FolderRepresentation -> mailListModuleAdapter.onActionItemClicked(
                actionHandler, mailSelector,
                accountId, folder, getFolderType(), item
            )
            is SearchQueryRepresentation -> mailListModuleAdapter.onSearchActionItemClicked(
                actionHandler.activity!!, mailSelector,
                actionMode, accountId, item
            )
            is OrderRepresentation -> mailListModuleAdapter.onOrderActionItemClicked(
                actionHandler.activity!!,
                mailSelector, actionMode, accountId, item
            )
        }

    }

    fun moveMessages(selectedIds: Set<Long>, targetFolderId: Long) {
        mailListModuleAdapter.moveMessages(selectedIds, targetFolderId)
    }

    fun setFilterMenuStatus(visible: Boolean) {
        _popupState.value = visible
    }

    fun onOneInboxChange(active: Boolean, accountUUid: String) {
        // The adapter call runs asynchronously, so the header collapses before the One Inbox
        // change completes.
        viewModelScope.launch {
            mailListModuleAdapter.onOneInboxChange(accountUUid, active)
        }

        if (!active) {
            setCategoriesHeaderLayoutIsExpanded(false)
        }
    }

    /**
     * Re-emits the current update so observers redraw; does nothing when no update has been posted
     * yet.
     */
    fun refreshMailList() {
        getMailsUpdateLiveData().value?.let {
            _mailsUpdateLiveData.value = it
        }
    }

    /**
     * The Job is returned so callers can wait for or cancel the drawer selection.
     */
    fun selectCorrectFolderInDrawer(): Job {
        return viewModelScope.launch(backgroundDispatcher) {
            mailListModuleAdapter.selectCorrectFolderInDrawer(getAccountId())
        }
    }

    fun shouldShowActivatePgpDialog(accountId: Long, pgpMail: Boolean?): Boolean {
        // A null pgpMail counts as not PGP, so no dialog is shown.
        return pgpMail == true &&
                !mailListModuleAdapter.isPGPEnabled(accountId) &&
                mailListModuleAdapter.isPGPPossible(accountId)
    }

    fun shouldShowPgpOnDraftsNotSupported(pgpMail: Boolean?): Boolean {
        return pgpMail == true && getFolderType() is FolderType.ImapFolder.Drafts
    }

    fun preloadAds(accountId: Long) {
        programmaticInboxAdLoaderWrapper.preloadAds(accountId)
    }

    suspend fun createAdConfiguration(
        folder: FolderRepresentation?,
        currentAccountId: Long
    ): MailListAdConfiguration {
        // The unified-inbox check comes first, so it wins even when a folder is given.
        val adPlacementLocation = when {
            // -100 is the account id of the unified inbox
            -100L == currentAccountId -> AdPlacementLocation.MAILLIST_UNIFIED
            folder != null -> BaseFolderHelper.getAdPlacementForFolder(folder.type)
            else -> AdPlacementLocation.MAILLIST_INBOX_FOLDER
        }

        // Without a folder there is never an inbox ad.
        val hasInboxAdInFolder = folder?.let {
            mailListRepo.hasInboxAdsInFolder(it.toFolder())
        } ?: false

        return MailListAdConfiguration(adPlacementLocation, hasInboxAdInFolder)
    }

    fun areAdsAllowedForSelectedFolder(folderType: FolderType): Boolean {
        val list = listOf(
            FolderType.ImapFolder.Trash,
            FolderType.ImapFolder.Spam
        )

        // Smart folders never get ads; Trash and Spam get them only when the flag allows it.
        return folderType !in FolderType.SmartFolder.getAll() &&
                (areAdsAllowedInTrashOrSpam || folderType !in list)
    }

    /**
     * Placeholders count too, so a list still waiting for its ad already reports ads.
     */
    fun isListContainsAds(list: List<MailListItem>): Boolean {
        return list.any {
            it is MailListInboxAdItem
                    || it is MailListGoogleInboxAdItem
                    || it is MailListGoogleInboxAdItemPlaceholder
                    || it is MailListCriteoInboxAdItem
                    || it is MailListCriteoInboxAdItemPlaceholder
        }
    }

    fun cancelActiveNotifications() {
        // Every active notification is cancelled except those whose tag contains one of these
        // strings.
        notificationCanceler.cancelAllNotificationExceptContainingTag("outbox_sync", "mail_quota_full")
    }

    fun getFolderDisplayName(): String {
        val currentMailList = getCurrentMailList()
        // Every case that yields null, including a missing current list, falls back to the inbox
        // name through the elvis below. Unified and One Inbox checks come before the folder case,
        // so they override a folder's own name.
        return when {
            currentMailList == null -> null
            isAccountUnified(currentMailList.accountId) -> resources.getString(R.string.special_mailbox_name_inbox)
            isOneInboxFeatureActivatedForAccount() && currentMailList.type is FolderType.SmartFolder.General -> resources.getString(
                R.string.special_mailbox_name_inbox
            )
            currentMailList is FolderRepresentation -> if (currentMailList.isVirtual()) BaseFolderHelper.virtualFolderNameFor(
                resources,
                currentMailList.type,
                currentMailList.name
            ) else currentMailList.name
            else -> resources.getString(R.string.special_mailbox_name_inbox)
        } ?: resources.getString(R.string.special_mailbox_name_inbox)
    }

    companion object {
        /**
         * The saved-state key for the filter state; a different key would lose filters saved
         * earlier.
         */
        const val FILTERS_KEY = "MailListFragmentViewModel.Filters"
    }
}
