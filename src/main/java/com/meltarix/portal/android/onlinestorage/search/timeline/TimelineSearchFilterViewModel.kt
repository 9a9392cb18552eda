package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The media-type filter of a timeline search: how many photos and videos the selected account's stored timeline
 * holds, and the search narrowed to the picked type, handed to the timeline through [timelineSearchEventBus].
 */
class TimelineSearchFilterViewModel(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider,
    private val tracker: Tracker
) : ViewModel() {

    /** The number of stored items per type; empty while unknown (no account, nothing stored yet). */
    val counts = MutableLiveData<Map<SearchMediaType, Int>>()

    fun loadCounts() {
        val accountId = onlineStorageAccountManager.selectedAccountId ?: return counts.setValue(emptyMap())
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) { timelineItemDatabaseProvider.getDatabase(accountId).read() }.orEmpty()
            val photos = items.count { it.mimeType?.startsWith(IMAGE_PREFIX) == true }
            val videos = items.count { it.mimeType?.startsWith(VIDEO_PREFIX) == true }
            counts.value = mapOf(
                SearchMediaType.ALL to items.size,
                SearchMediaType.PHOTOS to photos,
                SearchMediaType.VIDEOS to videos
            )
        }
    }

    /** Runs [current] again restricted to [mediaType]. */
    fun selectMediaType(current: TimelineSearchParams?, mediaType: SearchMediaType) {
        tracker.callTracker(TrackerSection.PI_TIMELINE_SEARCH_RESULTS_VIEW, "filter=" + mediaType.name.lowercase())
        timelineSearchEventBus.post((current ?: TimelineSearchParams()).copy(mediaType = mediaType))
    }

    private companion object {
        const val IMAGE_PREFIX = "image/"
        const val VIDEO_PREFIX = "video/"
    }
}
