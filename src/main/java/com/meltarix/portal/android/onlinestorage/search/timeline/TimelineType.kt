package com.meltarix.portal.android.onlinestorage.search.timeline

/**
 * Which photos a timeline screen pages over: the account's whole timeline (kept on the device) or the hits
 * of one search (kept in memory).
 */
enum class TimelineType {
    TIMELINE_REGULAR,
    TIMELINE_SEARCH
}
