package com.meltarix.portal.trackandtrace.ui.onboarding

import androidx.annotation.StringRes

/**
 * The texts of a wizard page's legal scene: title, legal text, consent text, and the privacy link's text and
 * address (a string resource formatted with the country code).
 */
data class PermissionPageData(
    val toolbarTitle: String,
    val legalText: String,
    val consentText: String,
    @StringRes val linkTextRes: Int,
    @StringRes val linkUrl: Int,
)
