/*
 * Builds the three smart-ads feature lines for the onboarding screen as a function object. Each
 * call reads three localized strings from the given Context and wraps each one in a
 * PermissionFeatureDescription, keeping the resource order 1 to 3.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context

import com.meltarix.portal.trackandtrace.ui.onboarding.featurelist.PermissionFeatureDescription
import de.web.mobile.android.mail.R

/**
 * Provides a list of feature descriptions for smart ads.
 *
 * @param context Android context for text localization.
 */
internal class FeatureSmartAdsProvider(
    private val context: Context
) : () -> List<PermissionFeatureDescription> {

    override fun invoke(): List<PermissionFeatureDescription> {
        // The strings are resolved against the Context's resources on each invoke rather than at
        // construction. A missing resource id makes getString throw instead of yielding an empty
        // entry.
        val featureHeadline1 = context.getString(R.string.smart_inbox_onboarding_smart_ads_feature_1)
        val featureHeadline2 = context.getString(R.string.smart_inbox_onboarding_smart_ads_feature_2)
        val featureHeadline3 = context.getString(R.string.smart_inbox_onboarding_smart_ads_feature_3)
        // The list order is the order callers receive, and each call returns a new read-only list
        // of exactly three items.
        return listOf(
            PermissionFeatureDescription(featureHeadline1),
            PermissionFeatureDescription(featureHeadline2),
            PermissionFeatureDescription(featureHeadline3)
        )
    }
}
