/*
 * Holds one media resource and its details for the detail screen. initialize stores the resource
 * and account once, subscribes to rename dialog answers under RENAME_TAG and reads the details on
 * the IO dispatcher. A successful rename renames on the server, swaps in a copy with the new name,
 * reads the details again and posts to the timeline bus. Dialog errors go to renameError and
 * server failures go to error. The subscription is disposed in onCleared.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The details of one media file (name, size, camera, place, date, share) and its renaming. A rename is told to
 * the timeline screens, which then load again.
 */
class MediaDetailViewModel(
    private val resourceRepository: ResourceRepository,
    private val exifDataManager: ExifDataManager,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val timelineAlteredEventBus: TimelineAlteredEventBus
) : ViewModel() {

    val resource = MutableLiveData<Resource>()
    val details = MutableLiveData<MediaDetails>()
    val renameError = MutableLiveData<ResourceNameError>()
    val error = MutableLiveData<Exception>()

    private var accountId: AccountId? = null
    private var renameDisposable: Disposable? = null

    fun initialize(resource: Resource, accountId: AccountId) {
        // Once a resource is set, later calls are ignored, so the subscription and the first load
        // happen once per view model.
        if (this.resource.value != null) {
            return
        }
        this.accountId = accountId
        this.resource.value = resource
        // Answers arrive on the main thread, because onRenameAnswer writes LiveData values
        // directly. Stream errors are only logged.
        renameDisposable = resourceNameDialogEventBus.getEvents(RENAME_TAG)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onRenameAnswer) { Timber.e(it) }
        loadDetails(resource)
    }

    private fun loadDetails(resource: Resource) {
        viewModelScope.launch {
            // The read runs on the IO dispatcher with the stored accountId; the assignment happens
            // back on viewModelScope's main dispatcher.
            details.value = withContext(Dispatchers.IO) { exifDataManager.readMediaDetails(resource, accountId) }
        }
    }

    private fun onRenameAnswer(result: ResourceNameDialogResult) {
        when (result) {
            is ResourceNameDialogResult.SuccessRenaming -> viewModelScope.launch {
                try {
                    withContext(Dispatchers.IO) { resourceRepository.rename(result.resourceToRename, result.newName) }
                    // The new resource is a local copy in which only the name differs; nothing the
                    // server returns is used for it.
                    val renamed = result.resourceToRename.copy(name = result.newName)
                    resource.value = renamed
                    loadDetails(renamed)
                    timelineAlteredEventBus.post()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.w(e, "Renaming failed")
                    error.value = e
                }
            }
            is ResourceNameDialogResult.Error -> renameError.value = result.error
            is ResourceNameDialogResult.SuccessCreating -> Unit
        }
    }

    override fun onCleared() {
        renameDisposable?.dispose()
    }

    companion object {
        const val RENAME_TAG = "media_detail"
    }
}
