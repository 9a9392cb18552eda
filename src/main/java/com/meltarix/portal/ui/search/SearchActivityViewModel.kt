package com.meltarix.portal.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.search.database.SearchSuggestionEntity
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * State of the search screen: runs the typed query on the server (the mail list shows the local
 * hits meanwhile), keeps the suggestions from earlier queries and moves selected hits.
 */
class SearchActivityViewModel(
    private val searchSuggestionsDao: SearchSuggestionsDao,
    private val searchRepo: SearchRepo,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val backgroundDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _showLoadingLiveData = MutableLiveData<Event<Boolean>>()
    val showLoadingLiveData: LiveData<Event<Boolean>> = _showLoadingLiveData

    private val _errorLoadingLiveData = MutableLiveData<Event<Throwable>>()
    val errorLoadingLiveData: LiveData<Event<Throwable>> = _errorLoadingLiveData

    private val _suggestionsLiveData = MutableLiveData<List<String>>()
    val suggestionsLiveData: LiveData<List<String>> = _suggestionsLiveData

    /** Account id and term of a finished remote search; the screen reloads its list for it. */
    private val _localUpdateLiveData = MutableLiveData<Pair<Long, String>>()
    val localUpdateLiveData: LiveData<Pair<Long, String>> = _localUpdateLiveData

    /** A clicked suggestion, to be put into the search field and submitted. */
    private val _searchQueryLiveData = MutableLiveData<Event<String>>()
    val searchQueryLiveData: LiveData<Event<String>> = _searchQueryLiveData

    /** The term of the latest search; results of older terms are dropped by the screen. */
    var searchedTerm: String = ""
        private set

    private var searchJob: Job? = null

    /** Only the latest query runs: a new one cancels the remote search of the one before. */
    fun searchForQuery(query: String, accountId: Long) {
        searchJob?.cancel()
        searchedTerm = query
        _showLoadingLiveData.value = Event(true)
        searchJob = viewModelScope.launch(backgroundDispatcher) {
            try {
                searchRepo.searchOnRemote(accountId, query)
                _localUpdateLiveData.postValue(accountId to query)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                _errorLoadingLiveData.postValue(Event(e))
            } finally {
                if (isActive) _showLoadingLiveData.postValue(Event(false))
            }
        }
    }

    fun cancelQuery() {
        if (searchJob?.isActive == true) _showLoadingLiveData.value = Event(false)
        searchJob?.cancel()
        searchJob = null
        searchedTerm = ""
    }

    /** The mails of an order list are fetched by their ids before the list shows them. */
    fun doSearchMailIdsOnRemote(mailIds: List<String>, accountId: Long) {
        _showLoadingLiveData.value = Event(true)
        viewModelScope.launch(backgroundDispatcher) {
            try {
                searchRepo.searchMailIdsOnRemote(accountId, mailIds)
            } catch (e: Exception) {
                _errorLoadingLiveData.postValue(Event(e))
            } finally {
                _showLoadingLiveData.postValue(Event(false))
            }
        }
    }

    fun requestSuggestions(query: String) {
        viewModelScope.launch(backgroundDispatcher) {
            _suggestionsLiveData.postValue(searchSuggestionsDao.getSuggestions(query, MAX_SUGGESTIONS))
        }
    }

    /** With an empty field the most recent queries are offered. */
    fun requestInitialSuggestions() = requestSuggestions("")

    /** Blank queries are not kept as suggestions. */
    fun saveQuery(query: String) {
        val trimmed = query.trim()
        if (trimmed.isEmpty()) {
            return
        }
        viewModelScope.launch(backgroundDispatcher) {
            searchSuggestionsDao.saveQuery(SearchSuggestionEntity(trimmed, System.currentTimeMillis()))
        }
    }

    /** A position outside the shown suggestions is ignored. */
    fun suggestionClicked(position: Int) {
        _suggestionsLiveData.value?.getOrNull(position)?.let { _searchQueryLiveData.value = Event(it) }
    }

    fun moveMessages(selectedIds: Set<Long>, targetFolderId: Long) {
        persistentCommandEnqueuer.moveMessages(selectedIds, targetFolderId)
    }

    private companion object {
        const val MAX_SUGGESTIONS = 10
    }
}
