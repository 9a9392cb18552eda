package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.repository.MailListRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class MailListFragmentViewModel : ViewModel() {

    internal lateinit var backgroundDispatcher: CoroutineDispatcher

    private lateinit var savedStateHandle: SavedStateHandle
    private lateinit var contactBadgeHelper: ContactBadgeHelper
    private lateinit var selectedAccountId: StateFlow<Long>
    internal lateinit var mailListRepo: MailListRepository
    internal lateinit var mailListModuleAdapter: MailListModuleAdapter
    private lateinit var folderExpiryDaysFromMailList: MutableStateFlow<Int>
    private lateinit var featureManagerModuleAdapter: FeatureManagerModuleAdapter

    private lateinit var _categoriesHeaderLayoutIsExpanded: MutableLiveData<Boolean>
    private lateinit var _mailsUpdateLiveData: MutableLiveData<MailListAdapterUpdate>

    /**
     * Account id that takes precedence over [selectedAccountId] when set.
     * */
    private var updatedAccountId: Long? = null

    private var setFolderJob: Job? = null
    private var isPclFolderChanged: Boolean = false

    /**
     * Callers run on both the background dispatcher and the main thread, so posts are serialized;
     * with postValue only the last value set before the main thread runs is delivered.
     */
    @Synchronized
    internal fun postAdapterUpdate(adapterUpdate: MailListAdapterUpdate, folderExpiryDays: Int) {
        val mailList = adapterUpdate.mailList
        // An update for another account or folder must not change the PCL state of the shown one.
        if (mailList !is Folder || !isOtherAccountOrFolder(adapterUpdate.accountId, mailList)) {
            updatePclState(folderType, accountId)
        }
        // The given expiry days replace whatever the update carried.
        _mailsUpdateLiveData.postValue(
            adapterUpdate.copy(
                folderUpdate = adapterUpdate.folderUpdate.copy(
                    folderExpiryDays = folderExpiryDays,
                ),
            ),
        )
    }

    private fun isOtherAccountOrFolder(accountId: Long, folder: Folder): Boolean =
        accountId != this.accountId || folder != mailList

    /**
     * Sets [list]; a [Folder] is loaded with the account id it belongs to,
     * any other [MailList] with the given [accountId].
     * */
    fun setList(accountId: Long, list: MailList, accountChanged: Boolean = false) {
        if (list is Folder) {
            setFolder(list, accountChanged)
        } else {
            setupFlows(accountId, list)
        }
    }

    private fun setFolder(mailList: Folder, accountChanged: Boolean) {
        val previousMailList = currentMailList
        // An account change or a previous list that was not a folder always counts as changed. For
        // example, previous folder 5 (not virtual) and new folder 7 (virtual) gives true, while
        // new folder 7 (not virtual) gives false.
        isPclFolderChanged = if (accountChanged || previousMailList !is FolderRepresentation) {
            true
        } else {
            // true only when both the folder id and the virtual flag differ from the previous folder
            !(previousMailList.id == mailList.folderId || previousMailList.isVirtual == mailList.isVirtual)
        }
        // Only the latest folder selection may finish, so an older load cannot overwrite a newer
        // one.
        setFolderJob?.cancel()
        setFolderJob = viewModelScope.launch(backgroundDispatcher) {
            try {
                // The account comes from the folder itself, not from the caller.
                val accountId = mailListRepo.getAccountIdOfFolder(mailList)

                /**
                 * A folder without a valid id (other than the unified inbox)
                 * is replaced by the account's folder from [getDefaultFolder]
                 */
                val folder = if (mailList.folderId <= 0L && mailList
                    != Folder.UnifiedInbox
                ) {
                    getDefaultFolder(accountId)
                } else {
                    mailList
                }

                if (shouldSetFolderInDrawer(folder) || accountChanged) {
                    mailListModuleAdapter.setSelectedFolderAndAccountInDrawer(folder, accountId)
                }

                // Stops here when a newer selection cancelled this job after the drawer update.
                ensureActive()

                setupFlows(accountId, folder)
                // Unlike isPclFolderChanged, a difference in either the id or the virtual flag is
                // enough to trigger a refresh.
                if (previousMailList !is FolderRepresentation ||
                    folder.folderId != previousMailList.id ||
                    folder.isVirtual != previousMailList.isVirtual
                ) {
                    refreshFolder(accountId, folder)
                }
                // Runs even when no refresh was needed.
                mailListModuleAdapter.updateLastVisitDateOfFolder(accountId, folder)
            } catch (exception: Exception) {
                Timber.w(exception, "couldn't load folder")
            }
        }
    }

    /**
     * The drawer is left alone only for virtual folders while one inbox is active for the current
     * account.
     */
    private fun shouldSetFolderInDrawer(folder: Folder) =
        !featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(
            accountId,
        ) || !folder.isVirtual

    val folderType: FolderType
        get() {
            val mailList = currentMailList
            return if (mailList is FolderRepresentation && !mailList.isVirtual) {
                mailList.type
            } else {
                // Also covers virtual folders; with no current list the type is
                // UndefinedSmartFolder.
                mailList?.type ?: FolderType.SmartFolder.UndefinedSmartFolder
            }
        }

    fun shouldFilterButtonBeVisible(): Boolean =
        folderType !in listOf(FolderType.ImapFolder.Outbox, FolderType.ImapFolder.Spam)

    val accountId: Long
        get() = updatedAccountId ?: selectedAccountId.value

    /**
     * While no current mail list is set, the mail list from [SavedStateHandle] is used.
     * */
    val mailList: MailList
        get() = when (val mailList = currentMailList) {
            null -> null
            is FolderRepresentation -> Folder.withFolderId(mailList.id, mailList.isVirtual)
            is SearchQueryRepresentation -> SearchQuery(mailList.accountId, mailList.query)
            is OrderRepresentation -> Order(mailList.remoteMailUids)
        } ?: savedStateHandle.toMailList()

    fun setAccountIdAndMailListGroup(accountId: Long, list: MailList) {
        var forceRefresh = false
        // shouldDisplaySpotLight runs only when the account actually changes.
        if (selectedAccountId.value != accountId) {
            // leaving the placeholder account id -333 does not count as an account change
            forceRefresh = selectedAccountId.value != -333L
            shouldDisplaySpotLight()
        }

        setList(accountId, list, forceRefresh)
        if (list is Folder) {
            // Tracking is done only for folders.
            viewModelScope.launch {
                mailModuleTracker?.setAccountAndFolder(accountId, list)
            }
        }
    }

    fun setCategoriesHeaderLayoutIsExpanded(
        isVisible: Boolean,
        accountUUid: String = getAccountUuid(),
    ) {
        mailListModuleAdapter.setCategoryNavigationExpanded(accountUUid, isVisible)
        // the UI state is only updated for the current account
        if (accountUUid == getAccountUuid()) {
            _categoriesHeaderLayoutIsExpanded.postValue(isVisible)
            // Re-posts the latest update so the list re-renders with the new header state.
            mailsUpdateLiveData.value?.let {
                postAdapterUpdate(it, folderExpiryDaysFromMailList.value)
            }
        }
    }

    /**
     * Nulls are dropped, and the remaining items are changed in place, not copied.
     */
    fun List<MailListItem?>.style(): List<MailListItem> =
        filterNotNull().onEach { item ->
            when (item) {
                is MailListMailItem -> item.apply {
                    contactColor = contactBadgeHelper.generateContactColor(from)
                }
                is MailListInboxAdItem -> item.apply {
                    contactColor = contactBadgeHelper.generateContactColor(sender)
                }
                else -> Unit
            }
        }

    fun refreshFolder(showRefreshIndicator: Boolean = false) {
        // Only folders are refreshed; search queries and orders are ignored.
        mailList.let { mL ->
            if (mL is Folder) {
                viewModelScope.launch(backgroundDispatcher) {
                    val accountId = mailListRepo.getAccountIdOfFolder(mL)
                    refreshFolder(accountId, mL, showRefreshIndicator)
                }
            }
        }
    }
}
