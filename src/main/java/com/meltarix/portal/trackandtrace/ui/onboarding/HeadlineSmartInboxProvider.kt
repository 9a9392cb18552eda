package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context

import de.web.mobile.android.mail.R

/**
 * Provides the headline for the smart inbox onboarding screen.
 *
 * @param context Android context for text localization.
 */
internal class HeadlineSmartInboxProvider(private val context: Context) : () -> String {

    /**
     * Not cached: each call reads the string from the context's current resources.
     */
    override fun invoke(): String {
        return context.getString(R.string.smart_inbox_onboarding_smart_inbox_headline)
    }
}
