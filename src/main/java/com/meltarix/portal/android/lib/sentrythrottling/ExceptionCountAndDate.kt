package com.meltarix.portal.android.lib.sentrythrottling

/**
 * How often an exception was seen since it was last reported, and the day (yyyy-MM-dd) it was
 * last seen.
 */
data class ExceptionCountAndDate(val count: Long, val lastSeenDate: String)
