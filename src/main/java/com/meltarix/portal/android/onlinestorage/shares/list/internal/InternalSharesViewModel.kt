/*
 * Holds the own-shares list for InternalSharesFragment and survives configuration changes.
 * initialize subscribes once to database changes and to the confirmation dialog's events, then
 * reads the local shares and starts a server sync. Each database change, finished sync or finished
 * stop-sharing request re-reads the database into items on the main thread. Errors from all of
 * these end up in error as one-time events. askToStopSharing must be called before the dialog is
 * answered, because stopSharing acts only on what it stored.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.ConfirmationDialogEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The user's own shares: read from the device at once and again whenever the local tables change, reloaded
 * from the server on start and on refresh. Tapping a file opens it; stopping shares asks first.
 */
internal class InternalSharesViewModel(
    context: Context,
    accountManager: OnlineStorageAccountManager,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModel() {

    /**
     * The repository is built here from the context and the account manager, not passed in.
     */
    private val sharesRepository = SharesRepository(
        ResourceHelper(context), accountManager, context, RepositoryHelper(context, accountManager)
    )
    /**
     * Every subscription is added here so that onCleared can dispose of all of them together.
     */
    private val disposables = CompositeDisposable()
    private val items = MutableLiveData<List<InternalShareListItem>>()
    private val refreshing = MutableLiveData<Boolean>()
    private val error = MutableLiveData<Event<Throwable>>()
    /**
     * This flag makes initialize run only once per view model, whatever the number of views that
     * call it.
     */
    private var initialized = false
    private var resourcesToStopSharing: List<Resource> = emptyList()

    val itemsLiveData: LiveData<List<InternalShareListItem>> = items
    val refreshingLiveData: LiveData<Boolean> = refreshing
    val errorLiveData: LiveData<Event<Throwable>> = error
    /**
     * The open-file state belongs to the decider. This view model only forwards it, and openFile
     * triggers it.
     */
    val openResourceLiveData: LiveData<Event<OpenResourceState>> = resourceOpenerDecider.openState

    fun initialize() {
        if (initialized) {
            return
        }
        initialized = true
        // There is no observeOn here, so the error callback may run on an io thread. It uses
        // postValue because setValue is allowed only on the main thread.
        disposables.add(
            sharesRepository.observeDatabaseUpdates()
                .subscribeOn(Schedulers.io())
                .subscribe({ loadFromDatabase() }, { error.postValue(Event(it)) })
        )
        // A confirmed answer stops the pending shares. Any other answer drops them, so a later
        // confirmation has nothing to act on.
        disposables.add(
            confirmationDialogEventBus.getEvents(STOP_SHARING_CONFIRMATION_TAG)
                .subscribe { if (it == ConfirmationDialogEvent.CONFIRMED) stopSharing() else resourcesToStopSharing = emptyList() }
        )
        // The local rows are shown first, and then the server sync is started.
        loadFromDatabase()
        refresh()
    }

    private fun loadFromDatabase() {
        // The read runs on io and the result is delivered on the main thread, so items.value and
        // error.value can be set directly.
        disposables.add(
            Single.fromCallable { sharesRepository.getSharesWithSectionFromDb() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items.value = it }, { error.value = Event(it) })
        )
    }

    fun refresh() {
        // Both outcomes below set refreshing back to false, so the spinner never stays on after a
        // finished or failed sync.
        refreshing.value = true
        disposables.add(
            sharesRepository.performSyncShares()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshing.value = false
                    loadFromDatabase()
                }, {
                    refreshing.value = false
                    error.value = Event(it)
                })
        )
    }

    fun openFile(resource: Resource) {
        // The siblings are the resources currently shown, with section headers removed. The list
        // is empty when nothing has loaded yet.
        val siblings = items.value.orEmpty().filterIsInstance<InternalShareListItem.Resource>().map { it.resource }
        resourceOpenerDecider.handleResource(resource, siblings, resource.parentResourceId, false, FileOpenScreen.SHARES)
    }

    /**
     * Keeps [resources] until the user answered the confirmation dialog opened under
     * [STOP_SHARING_CONFIRMATION_TAG].
     */
    fun askToStopSharing(resources: List<Resource>) {
        resourcesToStopSharing = resources
    }

    /**
     * The pending list is taken and cleared before any work starts, so a repeated confirmation
     * finds it empty and returns.
     */
    private fun stopSharing() {
        val resources = resourcesToStopSharing
        resourcesToStopSharing = emptyList()
        if (resources.isEmpty()) {
            return
        }
        disposables.add(
            Completable.fromAction {
                // Parent ids are deduplicated and nulls are dropped. For example, two files in
                // folder A plus one resource with no parent give the parent set {A}.
                sharesRepository.requestDeleteShares(
                    resources.map { it.resourceId },
                    resources.mapNotNull { it.parentResourceId }.toSet()
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadFromDatabase() }, { error.value = Event(it) })
        )
    }

    override fun onCleared() {
        // clear disposes of every subscription and still lets the composite accept new ones.
        disposables.clear()
    }

    companion object {
        /**
         * The fragment opens its dialog under this same tag, and initialize listens for it on the
         * bus.
         */
        const val STOP_SHARING_CONFIRMATION_TAG = "INTERNAL_SHARES_STOP_SHARING_TAG"
    }
}
