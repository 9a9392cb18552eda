package com.meltarix.portal.ui.post

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the web page part of the letter announcements; only the component builds it so far.
 */
@Singleton
class PostAviseWebpageUrlManager @Inject constructor(
    private val tanUrlParser: TANUrlParser
)
