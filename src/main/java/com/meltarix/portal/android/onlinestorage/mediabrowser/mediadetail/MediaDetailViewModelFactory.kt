/*
 * Passes its four constructor dependencies to a new MediaDetailViewModel on every create call.
 * ViewModelProvider calls it only when its owner holds no instance yet.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus

/**
 * Builds [MediaDetailViewModel]; it serves no other view model class.
 */
class MediaDetailViewModelFactory(
    private val resourceRepository: ResourceRepository,
    private val exifDataManager: ExifDataManager,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val timelineAlteredEventBus: TimelineAlteredEventBus
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class that cannot hold a MediaDetailViewModel fails with IllegalArgumentException, so
        // the unchecked cast below returns only a matching type.
        require(modelClass.isAssignableFrom(MediaDetailViewModel::class.java)) { "Unknown view model $modelClass" }
        return MediaDetailViewModel(resourceRepository, exifDataManager, resourceNameDialogEventBus, timelineAlteredEventBus) as T
    }
}
