package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

/**
 * A row of the photo timeline: a photo or video, the header of the day it belongs to, or the list's end.
 */
sealed class TimelineItem {

    data class Resource(val resource: ResourceLight) : TimelineItem()

    /** The header of the day starting at [dayStartMillis], over its [itemCount] items. */
    data class Section(val dayStartMillis: Long, val itemCount: Int) : TimelineItem()

    object Footer : TimelineItem()
}
