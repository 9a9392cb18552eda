package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.oneinbox.OneInboxToggleGreenDot
import com.meltarix.portal.repository.OneInboxHeaderStateRepository
import com.meltarix.portal.tracking.MailListTrackerSections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MailListFragmentViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    private val trackerHelper: Tracker,
    private val oneInboxHeaderStateRepository: OneInboxHeaderStateRepository,
    private val oneInboxToggleGreenDot: OneInboxToggleGreenDot
) : ViewModel() {

    private val _categoriesHeaderVisible = MutableSharedFlow<Boolean>()
    private val _oneInboxSwitchFlow = MutableSharedFlow<OneInboxState>()

    fun updateCategoriesHeader() {
        viewModelScope.launch {
            val oneInboxActivated = featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId)
            val currentMailList = mailList
            // && binds tighter than ||, so this reads (oneInboxActivated && General) || Inbox.
            // Either branch still requires a Folder whose folderId is at least the Inbox value,
            // brand availability and the account-level enablement.
            val categoriesHeaderVisible = currentMailList is Folder &&
                currentMailList.folderId >= FolderType.ImapFolder.Inbox.value &&
                featureManagerModuleAdapter.isOneInboxFeatureAvailableForBrand() &&
                featureManagerModuleAdapter.isOneInboxEnabledByPacsOrCocos(accountId) &&
                (oneInboxActivated && folderType is FolderType.SmartFolder.General ||
                    folderType is FolderType.ImapFolder.Inbox)
            val hasUsedOneInbox = mailListModuleAdapter.hasUsedOneInbox(accountId)
            // The shared flow has no replay, so a value emitted while nothing collects is dropped;
            // collectors must be active before this runs.
            _categoriesHeaderVisible.emit(categoriesHeaderVisible)
            oneInboxToggleGreenDot.setState(
                categoriesHeaderVisible,
                oneInboxActivated,
                hasUsedOneInbox,
                oneInboxHeaderStateRepository.greenDotLastShown
            )
        }
    }

    fun synchronizeMailSettings(folderType: FolderType) {
        if (folderTypesWithOneInboxSwitch.any { it == folderType }) {
            viewModelScope.launch(backgroundDispatcher) {
                // Read before syncing so the callback can tell whether the server changed the
                // choice.
                val oneInboxWasChosenBefore = mailListModuleAdapter.isOneInboxChosen(accountId)
                mailListModuleAdapter.synchronizeMailSettingsIfNecessary(accountId) { oneInboxChosen ->
                    handleSyncMailSettingsResult(oneInboxChosen, oneInboxWasChosenBefore, folderType)
                }
            }
        }
    }

    internal fun handleSyncMailSettingsResult(
        oneInboxChosen: Boolean,
        oneInboxWasChosenBefore: Boolean,
        folderType: FolderType
    ) {
        if (folderType in folderTypesWithOneInboxSwitch) {
            viewModelScope.launch {
                // Emitted on every sync result, even when unchanged; changedByUser is false
                // because the value came from the server.
                _oneInboxSwitchFlow.emit(OneInboxState(oneInboxChosen, false, getAccountUuid()))
                // Tracking and expanding the header happen only when the synced value differs from
                // the earlier one.
                if (oneInboxChosen != oneInboxWasChosenBefore) {
                    if (oneInboxChosen) {
                        setCategoriesHeaderLayoutIsExpanded(true)
                    }
                    trackerHelper.callTracker(
                        accountId,
                        if (oneInboxChosen) {
                            MailListTrackerSections.TOGGLE_ONEINBOX_ENABLED_FROM_REMOTE_EVENT
                        } else {
                            MailListTrackerSections.TOGGLE_ONEINBOX_DISABLED_FROM_REMOTE_EVENT
                        }
                    )
                }
            }
        }
    }

    fun enableOneInbox(externalOneInboxActivationState: FragmentsSharedViewModel.ExternalOneInboxActivationState) {
        viewModelScope.launch {
            // Any state other than OneInboxInactiveForAllAccounts counts as chosen.
            val oneInboxChosen =
                externalOneInboxActivationState != FragmentsSharedViewModel.ExternalOneInboxActivationState.OneInboxInactiveForAllAccounts
            val cachedOneInboxWasChosenState = mailListModuleAdapter.isOneInboxChosen(accountId)
            val oneInboxChosenChanged = oneInboxChosen != cachedOneInboxWasChosenState
            val accountUuid = getAccountUuid(accountId)

            // This runs even for OneInboxActiveForAllAccounts, which skips everything below.
            if (oneInboxChosenChanged && oneInboxChosen) {
                mailListModuleAdapter.removeSwitchOneInboxNoteEvents(accountId)
            }

            // With OneInboxActiveForAllAccounts, nothing is stored, synced or tracked here.
            if (externalOneInboxActivationState != FragmentsSharedViewModel.ExternalOneInboxActivationState.OneInboxActiveForAllAccounts) {
                mailListModuleAdapter.setOneInboxChosen(accountUuid, oneInboxChosen)
                // The value just set is passed as the earlier state, so the callback reports a
                // remote event only if the server disagrees with it.
                mailListModuleAdapter.synchronizeMailSettingsIfNecessary(accountId) { syncedOneInboxChosen ->
                    handleSyncMailSettingsResult(syncedOneInboxChosen, oneInboxChosen, folderType)
                }

                if (oneInboxChosenChanged) {
                    if (oneInboxChosen) {
                        // One Inbox was switched ON
                        setCategoriesHeaderLayoutIsExpanded(true)
                        trackerHelper.callTracker(
                            accountId,
                            MailListTrackerSections.TOGGLE_ONEINBOX_ENABLED_BY_USER_VIA_APP
                        )
                    } else {
                        // One Inbox was switched OFF
                        trackerHelper.callTracker(
                            accountId,
                            MailListTrackerSections.TOGGLE_ONEINBOX_DISABLED_BY_USER_VIA_APP
                        )
                    }
                }
            }
        }
    }

    private fun getEmailOrNull(accountUUid: String): String? {
        // With a single account there is no need to show the address
        if (mailListModuleAdapter.currentAccountsCount == 1) {
            return null
        }
        // Returns null when no account id is found for the UUID.
        return mailListModuleAdapter.getAccountId(accountUUid)?.let { mailListModuleAdapter.getAccountEmail(it) }
    }

    fun trackImageClick(measurePoints: List<String>?) {
        measurePoints?.forEach { mailListModuleAdapter.trackCustomUrl(it) }
    }

    fun getLastKnownFolder(): Folder? = getMailModuleTracker()?.lastKnownFolder

    fun retrieveInboxAdsOnExpiryAdCheck(currentFolder: Folder) {
        mailListModuleAdapter.retrieveInboxAdsOnExpiryAdCheck(accountId, currentFolder)
    }

    /**
     * Selected UIDs win over a search query, which wins over the folder. A missing account id
     * makes !! throw.
     */
    private fun SavedStateHandle.toMailList(): MailList {
        val accountId = get<Long>("MailListFragment.AccountId")!!
        val selectedMailRemoteUids = get<List<String>>("MailListFragment.SelectedMailRemoteUids")
        val searchQuery = get<String>("MailListFragment.SearchQuery")
        val folder = get<Folder>("MailListFragment.Folder")
        return when {
            selectedMailRemoteUids != null -> Order(selectedMailRemoteUids)
            searchQuery != null -> SearchQuery(accountId, searchQuery)
            else -> folder ?: Folder.Invalid
        }
    }

    internal fun shouldShowAppBarSubtitle(): Boolean =
        !isAccountUnified(accountId) && folderType !is FolderType.ImapFolder.Outbox

    /**
     * Only the exact value -100L counts as unified.
     */
    fun isAccountUnified(accountId: Long): Boolean = accountId == -100L

    data class AccountIdAndEmail(
        val accountUUid: String,
        val accountEmail: String?
    )

    data class OneInboxState(
        val oneInboxChosen: Boolean,
        val changedByUser: Boolean,
        val accountUUid: String?
    )

    companion object {
        /**
         * Shared by synchronizeMailSettings and handleSyncMailSettingsResult, so both apply to the
         * same folder types.
         */
        private val folderTypesWithOneInboxSwitch: Set<FolderType> = setOf(
            FolderType.ImapFolder.Inbox,
            FolderType.SmartFolder.General
        )
    }
}
