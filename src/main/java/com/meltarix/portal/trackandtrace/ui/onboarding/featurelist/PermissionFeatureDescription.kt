package com.meltarix.portal.trackandtrace.ui.onboarding.featurelist

/**
 * One line of the feature list on an onboarding permission page.
 */
data class PermissionFeatureDescription(val text: String)
