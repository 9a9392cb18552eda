package com.meltarix.portal.helper

import android.content.Context
import javax.inject.Inject

/**
 * Provided by the component for the application context.
 */
class NetworkWatcherWrapper @Inject constructor(private val context: Context)
