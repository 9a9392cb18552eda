/*
 * Builds the three tracking feature lines for onboarding as a function object. Each call reads
 * three localized strings from the Context and returns them as PermissionFeatureDescription items,
 * in resource order 1 to 3.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context

import com.meltarix.portal.trackandtrace.ui.onboarding.featurelist.PermissionFeatureDescription
import de.web.mobile.android.mail.R

/**
 * Provides a list of feature descriptions for tracking.
 *
 * @param context Android context for text localization.
 */
internal class FeatureTrackingProvider(
    private val context: Context
) : () -> List<PermissionFeatureDescription> {

    override fun invoke(): List<PermissionFeatureDescription> {
        // Nothing is cached: each invoke resolves the strings again through getString, which
        // throws if a resource id is missing.
        val featureHeadline1 = context.getString(R.string.smart_inbox_onboarding_tracking_feature_1)
        val featureHeadline2 = context.getString(R.string.smart_inbox_onboarding_tracking_feature_2)
        val featureHeadline3 = context.getString(R.string.smart_inbox_onboarding_tracking_feature_3)
        // Index order here is the display order, and each call produces a new read-only list of
        // three entries.
        return listOf(
            PermissionFeatureDescription(featureHeadline1),
            PermissionFeatureDescription(featureHeadline2),
            PermissionFeatureDescription(featureHeadline3)
        )
    }
}
