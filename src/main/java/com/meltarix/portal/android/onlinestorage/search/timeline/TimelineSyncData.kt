package com.meltarix.portal.android.onlinestorage.search.timeline

/**
 * Where the last timeline sync stopped: the server's sync point, its ETag (null before the first sync) and the number
 * of hits it reported.
 */
data class TimelineSyncData(val syncPoint: Long, val eTag: String?, val hitCount: Int)
