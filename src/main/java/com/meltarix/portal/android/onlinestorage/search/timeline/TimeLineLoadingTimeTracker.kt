package com.meltarix.portal.android.onlinestorage.search.timeline

import javax.inject.Inject

/**
 * Measures how long the photo timeline takes to load, with [timeTracker].
 */
class TimeLineLoadingTimeTracker @Inject constructor(private val timeTracker: TimeTracker)
