package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import java.util.Calendar

/**
 * The photos and videos of one day (starting at [dayStartMillis], local time), newest first.
 */
data class DailyAggregation(val dayStartMillis: Long, val resources: List<ResourceLight>)

/**
 * Groups a search answer by the local day each item was created on: newest day first, newest item first.
 */
class DailyAggregationResponseConverter {

    fun convert(resources: List<Resource>): List<DailyAggregation> =
        resources
            .map { ResourceLight(it.resourceId, it.parentResourceId, it.name, it.mimeType, it.size, it.creationMillis, it.modificationMillis) }
            .sortedByDescending { it.creationMillis }
            .groupBy { dayStart(it.creationMillis) }
            .map { (day, items) -> DailyAggregation(day, items) }

    private fun dayStart(millis: Long): Long =
        Calendar.getInstance().apply {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
}
