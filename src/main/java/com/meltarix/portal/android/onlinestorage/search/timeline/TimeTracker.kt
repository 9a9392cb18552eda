package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import javax.inject.Inject

/**
 * Measures how long timeline work takes, reading the clock from [timeProvider].
 */
class TimeTracker @Inject constructor(private val timeProvider: CurrentTime)
