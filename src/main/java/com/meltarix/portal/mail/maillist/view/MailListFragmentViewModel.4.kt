package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListAction
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class MailListFragmentViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val mailListRepo: MailListRepository,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val collectMailListUseCase: CollectMailListUseCase,
    private val filters: MailListFilters,
) : ViewModel() {

    private var mailListScope: CoroutineScope? = null

    /**
     * Volatile because background coroutines read it while setupFlows may replace it.
     */
    @Volatile
    internal var deferredUntilMailListLoaded: CompletableDeferred<Unit>? = null

    private var listOfSupportedActions: List<MailListAction> = emptyList()

    private val _lastSyncLiveData = MutableLiveData<Long>()
    private val _categoriesHeaderLayoutIsExpanded = MutableLiveData<Boolean>()
    private val _folderFilterLiveData = MutableLiveData<Set<MailFilter>>()
    private val _adConfigurationPairLiveData = SingleLiveData<MailListAdConfiguration>()

    private var folderExpiryDaysFromMailList = MutableStateFlow(0)

    /**
     * Synchronized so two setups cannot interleave the cancel, scope swap and deferred swap below.
     */
    @Synchronized
    internal fun setupFlows(accountId: Long, list: MailList) {

        // Cancels the previous list's flows so they stop posting once a new list is set up.
        mailListScope?.cancel()
        mailListScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        // A fresh deferred for each setup, so mail list collection waits for this list's first
        // load, not an earlier one.
        deferredUntilMailListLoaded = CompletableDeferred()

        _folderFilterLiveData.postValue(filters.getFor(list))

        mailListScope?.launch(backgroundDispatcher) {
            if (list is Folder) {
                setupFolderFlow(accountId, list)
            }
        }

        initAdLoadedFlow()

        mailListScope?.launch(backgroundDispatcher) {
            // The mail list content is collected only after the folder has been loaded once
            deferredUntilMailListLoaded?.await()

            _categoriesHeaderLayoutIsExpanded.postValue(mailListModuleAdapter.isCategoryNavigationExpanded(accountId))
            collectMailList(accountId, getAccountUuid(), list)
        }
    }

    internal suspend fun collectMailList(

        accountId: Long,
        accountUuid: String,
        list: MailList,
        filterFlags: Set<MailFilter> = filters.getFor(list),

    ) {

        collectMailListUseCase(
            accountId,
            accountUuid,
            list,
            getCurrentMailList(),
            filterFlags,
            getFolderType()
        ).combine(folderExpiryDaysFromMailList) { mailListAdapterUpdate, folderExpiryDays ->

            Pair(mailListAdapterUpdate, folderExpiryDays)
        }.distinctUntilChanged()
            .collect { pairOfMailListUpdateAndFolderExpiredDays ->
                postAdapterUpdate(pairOfMailListUpdateAndFolderExpiredDays.first, pairOfMailListUpdateAndFolderExpiredDays.second)
            }
    }

    private suspend fun setupFolderFlow(accountId: Long, folder: Folder) {

            if (isAccountUnified(accountId)) {

                // cancellable() makes this collection stop once mailListScope is cancelled.
                mailListRepo.getUnifiedFolderFlow().cancellable().collect {
                    onUnifiedInboxFoldersChanged(accountId, it)
                }
            } else {

                val folderToCollectFor = if (folder is Folder.VirtualFolder) {
                    mailListModuleAdapter.removeNewFlagsFor(accountId, folder)
                    folder
                } else {
                    folder
                }

                mailListRepo.getFolderFlow(folderToCollectFor).cancellable().collect {
                    // Emissions are applied only while the collected account is still the current
                    // one.
                    if (accountId == getAccountId()) {
                        onMailListChanged(it)
                        // Only the first complete takes effect; later emissions leave the deferred
                        // completed.
                        deferredUntilMailListLoaded?.complete(Unit)
                    }
                }
            }
    }

    private fun onUnifiedInboxFoldersChanged(accountId: Long, representations: List<FolderRepresentation>) {
        // The non-empty check matters because maxOf in unifiedFolderToFolder throws on an empty
        // list.
        if (isAccountUnified(accountId) && representations.isNotEmpty()) {
            setCurrentMailList(unifiedFolderToFolder(representations))
            updateListOfSupportedActions()
        } else {
            // An empty list or a non-unified account clears the current mail list.
            setCurrentMailList(null)
        }
    }

    private fun updateListOfSupportedActions() {
        val supportedActions = mailListModuleAdapter.getListOfSupportedActions(folderType = getFolderType(), accountId = getAccountId())
        // valueOf throws IllegalArgumentException for any name that is not a MailListAction
        // constant.
        listOfSupportedActions = supportedActions.map { MailListAction.valueOf(it) }
    }

    private fun unifiedFolderToFolder(representations: List<FolderRepresentation>) = FolderRepresentation(
        id = Folder.UnifiedInbox.folderId,
        isVirtualName = false,
        type = FolderType.Special.UnifiedInbox,
        name = "",
        isRefreshing = representations.any { it.isRefreshing },
        lastSynced = representations.maxOf { it.lastSynced },
        unseenMessageCount = 0,
        unifiedAccountId = -100L
    )

    private fun onMailListChanged(newMailListRepresentation: MailListRepresentation?) {
        setCurrentMailList(newMailListRepresentation)
        updateListOfSupportedActions()

        if (newMailListRepresentation is FolderRepresentation) {
            saveExpiryDaysIfChanged(newMailListRepresentation)
            _lastSyncLiveData.postValue(newMailListRepresentation.lastSynced)
        }
    }

    internal suspend fun setAdPlacement(newMailListRepresentation: MailListRepresentation?) {

       if (newMailListRepresentation is FolderRepresentation) {
           val adConfigurationRepresentation = createAdConfiguration(newMailListRepresentation, getAccountId())
           _adConfigurationPairLiveData.postValue(adConfigurationRepresentation)
        }
    }

    private fun saveExpiryDaysIfChanged(newFolder: FolderRepresentation) {
        // A null expiryDays keeps the previously emitted value.
        newFolder.expiryDays?.toInt()?.let { newExpiryDays ->
            viewModelScope.launch {
                // A state flow ignores an equal value, so an unchanged expiry does not trigger
                // another adapter update.
                folderExpiryDaysFromMailList.emit(newExpiryDays)
            }
        }
    }

    /**
     * A folder id is matched against the current folder's id first; if either is missing, the
     * folder types are compared, and a missing current type gives false.
     */
    private fun isSameFolder(trustedMailData: TrackingData.TrustedMailData): Boolean {
        val folderId = trustedMailData.folderId
        if (folderId != null) {
            val currentFolder = getCurrentMailList() as? FolderRepresentation
            if (currentFolder != null) {
                return folderId.toLong() == currentFolder.id
            }
        }
        val type = getCurrentMailList()?.type
        return type != null && trustedMailData.folderType == type.value
    }

    fun getAccountUuid(accountId: Long = this.getAccountId()) = mailListModuleAdapter.getAccountUuid(accountId)

}
