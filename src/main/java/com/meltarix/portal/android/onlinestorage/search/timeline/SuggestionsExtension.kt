package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import javax.inject.Inject

/**
 * Adds the app's own entries to the timeline search suggestions, with texts from [context].
 */
class SuggestionsExtension @Inject constructor(private val context: Context)
