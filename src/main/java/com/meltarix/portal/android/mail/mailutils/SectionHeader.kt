package com.meltarix.portal.android.mail.mailutils

import androidx.annotation.StringRes
import de.web.mobile.android.mail.R
import java.util.Calendar

/**
 * The date sections of a list sorted newest first; [stringId] is the section's title.
 */
enum class SectionHeader(@StringRes val stringId: Int) {
    TODAY(R.string.section_header_today),
    YESTERDAY(R.string.section_header_yesterday),
    THIS_WEEK(R.string.section_header_this_week),
    OLDER(R.string.section_header_older);

    companion object {
        /** The section of a timestamp, counted from the start of the day of [now]. */
        fun forTimestamp(timestamp: Long, now: Long = System.currentTimeMillis()): SectionHeader {
            val startOfToday = Calendar.getInstance().apply {
                timeInMillis = now
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val startOfYesterday = (startOfToday.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
            val startOfWeek = (startOfToday.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }
            return when {
                timestamp >= startOfToday.timeInMillis -> TODAY
                timestamp >= startOfYesterday.timeInMillis -> YESTERDAY
                timestamp >= startOfWeek.timeInMillis -> THIS_WEEK
                else -> OLDER
            }
        }
    }
}

/**
 * Works out where date section headers go in this list (sorted newest first): before the first item
 * of each section, counting the headers inserted before it. Items that [filterList] picks (ads) and
 * items without a timestamp get no section of their own. The positions, ascending, are put into
 * [mapOfOrdersSectionHeaderPositions] (cleared first) and handed to [addHeaderToList], which inserts
 * the headers.
 */
fun <T> MutableList<T>.withSectionHeaders(
    mapOfOrdersSectionHeaderPositions: MutableMap<Int, SectionHeader>,
    filterList: (T) -> Boolean,
    mapForTimestamp: (T) -> Long?,
    addHeaderToList: (Map<Int, SectionHeader>) -> MutableList<T>,
): MutableList<T> {
    mapOfOrdersSectionHeaderPositions.clear()
    var lastSection: SectionHeader? = null
    forEachIndexed { index, item ->
        if (filterList(item)) return@forEachIndexed
        val timestamp = mapForTimestamp(item) ?: return@forEachIndexed
        val section = SectionHeader.forTimestamp(timestamp)
        if (section != lastSection) {
            mapOfOrdersSectionHeaderPositions[index + mapOfOrdersSectionHeaderPositions.size] = section
            lastSection = section
        }
    }
    return addHeaderToList(mapOfOrdersSectionHeaderPositions.toMap())
}
