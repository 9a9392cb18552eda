package com.meltarix.portal.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.MailSignatureUpdater
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.ui.folder.FolderSelectedListener
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the mail tab: which account and folder it shows. An account change opens the account's
 * default folder (the general category with One Inbox, else the inbox) and renews its default
 * signature; a picked folder is opened, with a screen of its own for orders and newsletters, and a
 * smart category gets its inbox ads on demand.
 */
class MainFragmentViewModel(
    private val preferences: Preferences,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val mailSignatureUpdater: MailSignatureUpdater,
    private val inboxAdsRetriever: InboxAdsRetriever,
    private val backgroundDispatcher: CoroutineContext
) : ViewModel(), AccountUiEvents, FolderSelectedListener {

    private val _accountChangeLiveData = MutableLiveData<Pair<Long, Folder>>()
    val accountChangeLiveData: LiveData<Pair<Long, Folder>> = _accountChangeLiveData

    private val _folderChangeLiveData = MutableLiveData<Event<FolderToOpen>>()
    val folderChangeLiveData: LiveData<Event<FolderToOpen>> = _folderChangeLiveData

    init {
        // A folder chosen in the drawer (or set there by a screen) is opened; the one already
        // shown is left as it is by the fragment.
        viewModelScope.launch {
            navigationDrawerManager.selectedFolderFlow.collect { folder ->
                val accountId = navigationDrawerManager.selectedAccount?.id ?: UNIFIED_ACCOUNT_ID
                val folderType = withContext(backgroundDispatcher) { getFolderType(folder) } ?: return@collect
                onFolderSelected(accountId, folder, folderType)
            }
        }
    }

    override fun onAccountSelected(account: HostAccount?) {
        val selected = account?.let { preferences.getAccount(it.uuid) } ?: return
        viewModelScope.launch {
            mailSignatureUpdater.updateMailSignatureIfNecessary(selected)
            _accountChangeLiveData.value = selected.id to getDefaultFolderIdForAccount(selected.id)
        }
    }

    override fun onFolderSelected(accountId: Long, folder: Folder, folderType: FolderType) {
        if (folderType is FolderType.SmartFolder) {
            getAccountFromId(accountId)?.let { account ->
                viewModelScope.launch(backgroundDispatcher) { inboxAdsRetriever.retrieveInboxAdsOnDemand(account, folderType) }
            }
        }
        _folderChangeLiveData.value = Event(FolderToOpen(accountId, folder, folderType, hasSpecialFragment(folderType)))
    }

    fun openSmartInboxCategory(accountId: Long, folder: Folder, folderType: FolderType?) {
        if (folderType == null) {
            _folderChangeLiveData.value = Event(FolderToOpen(accountId, folder, null, false))
        } else {
            onFolderSelected(accountId, folder, folderType)
        }
    }

    fun openDefaultFolderForAccount(accountId: Long) {
        viewModelScope.launch {
            val folder = getDefaultFolderIdForAccount(accountId)
            val folderType = withContext(backgroundDispatcher) { getFolderType(folder) }
            _folderChangeLiveData.value = Event(FolderToOpen(accountId, folder, folderType, false))
        }
    }

    /** The unified inbox for the unified account; an account without inbox gets the invalid folder. */
    suspend fun getDefaultFolderIdForAccount(accountId: Long): Folder = withContext(backgroundDispatcher) {
        if (accountId == UNIFIED_ACCOUNT_ID) {
            return@withContext Folder.UnifiedInbox
        }
        val inbox = folderHelperWrapper.getFolderForType(FolderType.ImapFolder.Inbox, accountId) ?: Folder.Invalid
        navigationDrawerManager.mapToGeneralFolderIfOneInbox(accountId, inbox)
    }

    fun getFolderType(folder: Folder): FolderType? = folderHelperWrapper.getFolderServiceType(folder)

    fun getAccountFromId(accountId: Long): Account? = preferences.getAccount(accountId)

    private fun hasSpecialFragment(folderType: FolderType) =
        folderType == FolderType.SmartFolder.Orders || folderType == FolderType.SmartFolder.Newsletter

    private companion object {
        const val UNIFIED_ACCOUNT_ID = -100L
    }
}
