package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context

import de.web.mobile.android.mail.R

/**
 * Provides the headline for the smart ads in Smart Inbox onboarding screen.
 *
 * @param context Android context for text localization.
 */
internal class HeadlineSmartAdsProvider(private val context: Context) : () -> String {

    /**
     * Looked up on each call rather than cached, so it follows locale changes of the context.
     */
    override fun invoke(): String {
        return context.getString(R.string.smart_inbox_onboarding_smart_ads_headline)
    }
}
