package com.meltarix.portal.news.preferences

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.injection.ComponentProvider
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

    private val storage: SharedPreferences
        get() = ComponentProvider.getApplicationComponent().applicationContext
            .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Whether breaking news arrive as pushes; off until turned on for an account. */
    var breakingNewsNotificationEnabled: Boolean
        get() = storage.getBoolean(KEY_BREAKING_NEWS, false)
        set(value) = storage.edit().putBoolean(KEY_BREAKING_NEWS, value).apply()

    /** The account the news pushes are registered for; -1 for none. */
    var pushUserAccountId: Long
        get() = storage.getLong(KEY_PUSH_ACCOUNT_ID, -1L)
        set(value) = storage.edit().putLong(KEY_PUSH_ACCOUNT_ID, value).apply()

    private companion object {
        const val FILE_NAME = "news_preferences"
        const val KEY_BREAKING_NEWS = "breakingNewsNotificationEnabled"
        const val KEY_PUSH_ACCOUNT_ID = "pushUserAccountId"
    }
}
