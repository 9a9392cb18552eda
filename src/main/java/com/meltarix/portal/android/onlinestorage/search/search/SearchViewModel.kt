/*
 * Holds the search state for SearchFragment: the trimmed query, the hits as one flat list, the
 * loading state and the errors, all in LiveData set on the main thread. A search runs the
 * repository call on the IO dispatcher inside viewModelScope and cancels any earlier search first.
 * Rename answers come from ContainerEvents under RENAME_TAG. Renames and trash moves run on IO and
 * then repeat the current search, so the list shows the change.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Searches the selected account's photos and videos by a typed text, newest day first, and carries out the
 * actions on a hit: open, download, rename, move to the trash. After a change the search runs again.
 */
class SearchViewModel(
    private val searchRepository: SearchRepository,
    private val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val containerEvents: ContainerEvents,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModel() {

    val results = MutableLiveData<List<ResourceLight>>()
    val loadingState = MutableLiveData<LoadingState>()
    val error = MutableLiveData<Exception>()
    val renameError = MutableLiveData<ResourceNameError>()
    /**
     * The opening state is owned by ResourceOpenerDecider; this property only passes it on to the
     * view.
     */
    val viewFile: LiveData<Event<OpenResourceState>> = resourceOpenerDecider.openState

    private var query = ""
    private var searchJob: Job? = null
    private var renameDisposable: Disposable? = null

    fun initialize() {
        // The null check keeps one subscription per view model, even though the fragment calls
        // initialize for each new view. onCleared disposes it.
        if (renameDisposable == null) {
            renameDisposable = containerEvents.resourceNameObservable(RENAME_TAG)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onRenameAnswer) { Timber.e(it) }
        }
    }

    /** A blank [text] clears the hits. */
    fun search(text: String) {
        // The trimmed text is kept so that changeAndSearchAgain can repeat the same search later.
        query = text.trim()
        // Cancelling stops a slower older answer from overwriting newer hits. withContext throws
        // CancellationException when it returns to a cancelled coroutine, so the lines after it
        // never run.
        searchJob?.cancel()
        if (query.isEmpty()) {
            results.value = emptyList()
            loadingState.value = LoadingState.EMPTY
            return
        }
        loadingState.value = LoadingState.LOADING()
        val params = TimelineSearchParams(searchText = query)
        searchJob = viewModelScope.launch {
            try {
                // Days are ordered newest first and then flattened, keeping each day's own order.
                // For example, Monday [a, b] and Sunday [c] become [a, b, c].
                val hits = withContext(Dispatchers.IO) { searchRepository.search(params) }
                    .sortedByDescending { it.dayStartMillis }
                    .flatMap { it.resources }
                results.value = hits
                loadingState.value = if (hits.isEmpty()) LoadingState.EMPTY else LoadingState.DONE
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled search ends quietly instead of being reported as a
                // failure.
                throw e
            } catch (e: Exception) {
                Timber.w(e, "Searching failed")
                error.value = e
                loadingState.value = LoadingState.Error(e)
            }
        }
    }

    fun onResourceClicked(resource: ResourceLight) {
        // All current hits are passed along with the tapped one. Before any search that list is
        // empty.
        resourceOpenerDecider.handleResource(
            resource.toResource(),
            results.value.orEmpty().map { it.toResource() },
            parentResourceId = resource.parentResourceId,
            bypassMalwareDialog = false,
            fileOpenScreen = FileOpenScreen.TIMELINE
        )
    }

    fun download(resource: ResourceLight) {
        transferHelper.startDownload(listOf(resource.toResource()))
    }

    fun moveToTrash(resource: ResourceLight) {
        changeAndSearchAgain("Moving to the trash failed") {
            resourceRepository.moveToTrash(listOf(resource.toResource()))
        }
    }

    private fun onRenameAnswer(result: ResourceNameDialogResult) {
        when (result) {
            is ResourceNameDialogResult.SuccessRenaming -> changeAndSearchAgain("Renaming failed") {
                resourceRepository.rename(result.resourceToRename, result.newName)
            }
            is ResourceNameDialogResult.Error -> renameError.value = result.error
            is ResourceNameDialogResult.SuccessCreating -> Unit
        }
    }

    private fun changeAndSearchAgain(failure: String, change: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { change() }
                // The search runs again with the last trimmed query. If that query is empty, this
                // only clears the list.
                search(query)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, failure)
                error.value = e
            }
        }
    }

    override fun onCleared() {
        renameDisposable?.dispose()
    }

    companion object {
        const val RENAME_TAG = "search"
    }
}
