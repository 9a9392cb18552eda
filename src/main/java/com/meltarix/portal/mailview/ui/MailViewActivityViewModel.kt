package com.meltarix.portal.mailview.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.helper.toMail
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The mails the viewer pages through: those of the search (by the search's mail uids or its
 * query) or of the folder with the mail list's filters, in the list's order, kept up to date.
 */
class MailViewActivityViewModel(
    private val mailListRepository: MailListRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val preferences: PreferencesInterface,
    private val moduleAdapter: MailViewModuleAdapter,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    var selectedMailId: Long = -1L
    var accountId: Long = -1L
    var searchQuery: String? = null
    var privateKeyPassword: String? = null
    var mailFilters: List<String>? = null
    var mailUuids: List<String>? = null
    var notComingFromSearch = true
    var folderOfOrigin: OpenedFrom = OpenedFrom.UNKNOWN
    var openedFromNotificationOrWidget = false

    /** The account the app shows next time it starts; a mail opened from outside sets it. */
    var lastUsedAccount: Long
        get() = preferences.getLastUsedAccountId(-1L)
        set(accountId) = preferences.setLastUsedAccountId(accountId)

    private val _mailList = MutableLiveData<List<Mail>>()
    val mailList: LiveData<List<Mail>> = _mailList

    private var loadJob: Job? = null

    /** The mail uids the search handed over; empty when the viewer was not opened from a search. */
    val databaseMailUuids: List<String>
        get() = mailUuids.orEmpty()

    val mailFilterStringList: ArrayList<String>?
        get() = mailFilters?.let { ArrayList(it) }

    private val filterFlags: Set<MailFilter>
        get() = mailFilters.orEmpty().mapNotNull { name -> MailFilter.values().firstOrNull { it.name == name } }.toSet()

    /**
     * A virtual folder that no longer exists (its category was switched off since the notification
     * or widget named it) is replaced by the account's inbox; any other folder stays.
     */
    fun adjustVirtualFolderIfOneInboxEnabled(folder: Folder?, openedFrom: OpenedFrom): Folder? {
        if (folder !is Folder.VirtualFolder || folder == Folder.UnifiedInbox) return folder
        if (openedFrom != OpenedFrom.WIDGET && openedFrom != OpenedFrom.NOTIFICATION) return folder
        return runBlocking(ioDispatcher) {
            if (virtualFolderRepository.getVirtualFolder(folder) != null) {
                folder
            } else {
                mailListRepository.getFolder(accountId, FolderType.ImapFolder.Inbox)
                    ?.let { Folder.ImapFolder(it.id) } ?: folder
            }
        }
    }

    /** Starts (again) delivering the mails to page through into [mailList]. */
    fun loadMails(folder: Folder?) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(ioDispatcher) {
            try {
                mailsFlow(folder).collect { entities -> _mailList.postValue(entities.map(MailListEntity::toMail)) }
            } catch (e: IllegalStateException) {
                Timber.e(e, "mails of the viewer could not be read")
            }
        }
    }

    private suspend fun mailsFlow(folder: Folder?): Flow<List<MailListEntity>> {
        val uuids = mailUuids
        val query = searchQuery
        return when {
            !uuids.isNullOrEmpty() -> mailListRepository.getVisibleMailsFlowByRemoteMailUids(uuids)
            !query.isNullOrEmpty() ->
                if (moduleAdapter.isFullTextSearchFeatureEnabled(accountId)) {
                    mailListRepository.getVisibleMailsFlowForFullTextSearch(accountId, query)
                } else {
                    mailListRepository.getVisibleMailsFlowForSearchQuery(accountId, query)
                }
            folder == null -> flowOf(emptyList())
            folder == Folder.UnifiedInbox -> mailListRepository.getVisibleUnifiedInboxMailsFlow(filterFlags)
            folder is Folder.ImapFolder -> mailListRepository.getVisibleMailsFlowByFolder(folder, filterFlags)
            folder is Folder.VirtualFolder -> {
                val virtualFolder = mailListRepository.getVirtualFolder(folder) ?: return flowOf(emptyList())
                if (virtualFolder.virtualFolderType == FolderType.SmartFolder.General) {
                    mailListRepository.getVisibleMailsFlowForGeneral(virtualFolder.accountId, folder, filterFlags)
                } else {
                    mailListRepository.getVisibleMailsFlowForSmartFolder(virtualFolder.accountId, folder, filterFlags)
                }
            }
            else -> flowOf(emptyList())
        }
    }

    fun trackMailAction(section: TrackerSection) {
        val account = accountId
        viewModelScope.launch(ioDispatcher) { moduleAdapter.callTracker(account, section) }
    }
}
