package com.meltarix.portal.news.preferences

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.mail.BuildConfig
import javax.inject.Inject

/**
 * The news settings of the app.
 */
class NewsPreferenceManager {

    /**
     * Set by the host's component (inject(NewsPreferenceManager)) when a caller asks for it.
     */
    @Inject
    lateinit var hostApi: HostApi

    /**
     * The id the news service knows this app by: the app's application id.
     */
    val applicationId: String
        get() = BuildConfig.APPLICATION_ID
}
