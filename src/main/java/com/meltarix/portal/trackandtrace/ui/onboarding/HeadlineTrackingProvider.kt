package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context

import de.web.mobile.android.mail.R

/**
 * Provides the headline for the tracking in Smart Inbox onboarding screen.
 *
 * @param context Android context for text localization.
 */
internal class HeadlineTrackingProvider(private val context: Context) : () -> String {

    /**
     * Resolved per call, so the headline reflects the context's configuration at that moment.
     */
    override fun invoke(): String {
        return context.getString(R.string.smart_inbox_onboarding_tracking_headline)
    }
}
