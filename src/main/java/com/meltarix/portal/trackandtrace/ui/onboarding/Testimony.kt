package com.meltarix.portal.trackandtrace.ui.onboarding

import androidx.annotation.DrawableRes

/**
 * A user quote shown on an onboarding page: headline, text and the avatar beside it.
 */
data class Testimony(
    val headline: String,
    val description: String,
    @DrawableRes val avatarResId: Int,
)
