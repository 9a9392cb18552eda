package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context

import de.web.mobile.android.mail.R

/**
 * Provides the headline for the quality optimization in Smart Inbox onboarding screen.
 *
 * @param context Android context for text localization.
 */
internal class HeadlineQualityProvider(private val context: Context) : () -> String {

    /**
     * Resolved on every call, so the headline follows the context's current configuration.
     */
    override fun invoke(): String {
        return context.getString(R.string.smart_inbox_onboarding_quality_headline)
    }
}
