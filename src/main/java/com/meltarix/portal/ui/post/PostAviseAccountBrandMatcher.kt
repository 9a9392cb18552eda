package com.meltarix.portal.ui.post

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Decides per brand whether letter announcements apply; only the component builds it so far.
 */
@Singleton
class PostAviseAccountBrandMatcher @Inject constructor(
    private val application: Application
)
