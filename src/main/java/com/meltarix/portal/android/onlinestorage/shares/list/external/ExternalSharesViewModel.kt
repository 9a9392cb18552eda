/*
 * Holds the list of connected shares for the share-links screen and deletes the selected ones once
 * the user confirms. initialize subscribes, one time only, to share-changed events, which trigger
 * load, and to the answers of the remove dialog. load reads the repository on the io scheduler and
 * sets the mapped rows on the main thread. askToRemove must run before the dialog is answered,
 * because removeShares deletes the hashes stored at that moment. Load and delete failures both go
 * to errorLiveData, wrapped in Event.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.ConfirmationDialogEvent
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The share links the selected account opened from others, read again whenever one is added, changed or
 * removed. Removing asks first.
 */
class ExternalSharesViewModel(
    private val connectedSharesRepository: ConnectedSharesRepository,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val items = MutableLiveData<List<ExternalShareListItem.Resource>>()
    private val error = MutableLiveData<Event<Throwable>>()
    /**
     * Stops a second set of subscriptions when the view, and with it the call to initialize, is
     * created again.
     */
    private var initialized = false
    private var sharesToRemove: List<String> = emptyList()

    val itemsLiveData: LiveData<List<ExternalShareListItem.Resource>> = items
    val errorLiveData: LiveData<Event<Throwable>> = error

    fun initialize() {
        if (initialized) {
            return
        }
        initialized = true
        disposables.add(
            externalShareAlteredEventBus.getEvents()
                .filter { it.type == ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED }
                .subscribe { load() }
        )
        disposables.add(
            confirmationDialogEventBus.getEvents(REMOVE_CONFIRMATION_TAG)
                .subscribe { if (it == ConfirmationDialogEvent.CONFIRMED) removeShares() else sharesToRemove = emptyList() }
        )
        load()
    }

    fun load() {
        disposables.add(
            Single.fromCallable {
                // Each connected share pairs a context with a resource. The row keeps the resource
                // and the context's owner id, which the fragment needs to open the share again.
                connectedSharesRepository.getConnectedShares().map { (context, resource) ->
                    ExternalShareListItem.Resource(resource, context.ownerId)
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items.value = it }, { error.value = Event(it) })
        )
    }

    /**
     * Keeps the share hashes until the user answered the dialog opened under [REMOVE_CONFIRMATION_TAG].
     */
    fun askToRemove(shareHashes: List<String>) {
        sharesToRemove = shareHashes
    }

    private fun removeShares() {
        // The list is taken and emptied before the background work starts; a repeated CONFIRMED
        // then finds an empty list and deletes nothing.
        val shareHashes = sharesToRemove
        sharesToRemove = emptyList()
        disposables.add(
            Completable.fromAction { shareHashes.forEach(connectedSharesRepository::deleteShare) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { error.postValue(Event(it)) })
        )
    }

    override fun onCleared() {
        // clear disposes every subscription, including both event-bus ones, so no load or event
        // handling runs after the view model is gone.
        disposables.clear()
    }

    companion object {
        const val REMOVE_CONFIRMATION_TAG = "EXTERNAL_SHARES_REMOVE_TAG"
    }
}
