package com.meltarix.portal.news.preferences

import com.meltarix.portal.mail.BuildConfig

/**
 * The news settings of the app.
 */
class NewsPreferenceManager {

    /**
     * The id the news service knows this app by: the app's application id.
     */
    val applicationId: String
        get() = BuildConfig.APPLICATION_ID
}
