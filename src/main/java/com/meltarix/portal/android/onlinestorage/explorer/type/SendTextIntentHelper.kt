package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

/**
 * Built by the component for the explorer's view model factory, with the application context and a clock.
 */
class SendTextIntentHelper(
    private val context: Context,
    private val currentTime: CurrentTime
)
